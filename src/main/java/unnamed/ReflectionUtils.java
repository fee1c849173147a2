package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility class for reflection operations.
 */
public final class ReflectionUtils {

    /**
     * Invokes a static method on the specified class.
     *
     * @param clazz      The target class.
     * @param methodName The method name.
     * @param args       Method arguments.
     * @param paramTypes Method parameter types.
     * @return The method return value.
     * @throws Exception If the method cannot be invoked.
     */
    public static Object invokeStatic(Class<?> clazz, String methodName, Object[] args, Class<?>[] paramTypes) throws Exception {
        // getDeclaredMethod sees only methods declared on clazz itself, not inherited ones;
        // setAccessible also opens private methods.
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        // The receiver is null because the method must be static; an instance method here throws
        // NullPointerException.
        return method.invoke(null, args);
    }

    /**
     * Invokes an instance method, auto-detecting parameter types from args.
     *
     * @param instance   The target instance.
     * @param clazz      The class to reflect on.
     * @param methodName The method name.
     * @param args       Method arguments.
     * @return The method return value, or null on failure.
     * @throws Exception if the method cannot be looked up.
     */
    public static Object invokeMethod(Object instance, Class<?> clazz, String methodName, Object... args) throws Exception {
        // Types come from the runtime classes of args, so a null argument throws
        // NullPointerException, and a subclass argument won't match a supertype parameter.
        Class[] paramTypes = new Class[args.length];
        int i = 0;
        for (Object arg : args) {
            Class<?> argClass = arg.getClass();
            // Integer, Boolean and Double map to primitives, so passing 5 finds m(int), never
            // m(Integer); other wrappers such as Long stay boxed.
            if (argClass == Integer.class) {
                argClass = int.class;
            }
            if (argClass == Boolean.class) {
                argClass = boolean.class;
            }
            if (argClass == Double.class) {
                argClass = double.class;
            }
            paramTypes[i] = argClass;
            i++;
        }
        Object result = null;
        // Lookup failure propagates as NoSuchMethodException; only the invocation below is caught.
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        // Any invocation failure leaves result null; only the cause of an
        // InvocationTargetException is reported.
        try {
            result = method.invoke(instance, args);
        } catch (Throwable t) {
            try {
                if (t instanceof InvocationTargetException) {
                    ErrorReporter.reportError(
                            ((InvocationTargetException) t).getTargetException(),
                            "Reflect",
                            "invokeMethod " + methodName
                    );
                }
            } catch (Throwable ignored) {
                // reporting failure should not crash caller
            }
        }
        return result;
    }

    /**
     * Invokes an instance method, suppressing any exceptions.
     *
     * @param instance   The target instance.
     * @param methodName The method name.
     * @param args       Method arguments.
     * @return The method return value, or null on failure.
     */
    public static Object invokeMethodQuietly(Object instance, String methodName, Object... args) {
        Object result = null;
        try {
            // Looks up on the runtime class, so methods declared only in a superclass aren't
            // found; a null instance also yields null.
            result = invokeMethod(instance, instance.getClass(), methodName, args);
        } catch (Throwable t) {
            // Suppress exception
        }
        return result;
    }

    /**
     * Gets a public field value from the specified class by name.
     *
     * @param className The fully qualified class name.
     * @param fieldName The field name.
     * @return The field value.
     * @throws Exception If the field cannot be accessed.
     */
    public static Object getStaticField(String className, String fieldName) throws Exception {
        Class<?> cls = Class.forName(className);
        // getField finds public fields only, inherited ones included.
        Field field = cls.getField(fieldName);
        field.setAccessible(true);
        // The argument is ignored for a static field.
        return field.get(cls);
    }

    /**
     * Invokes an instance method quietly and returns its result as an int.
     *
     * @param instance   The target instance.
     * @param methodName The method name.
     * @param args       Method arguments.
     * @return The integer result of the method.
     */
    public static int convertSyncGeneric(Object instance, String methodName, Object... args) throws Exception {
        // A null result, from failure or a void method, throws NullPointerException on unboxing; a
        // non-Integer throws ClassCastException.
        return ((Integer) invokeMethodQuietly(instance, methodName, args)).intValue();
    }

    /**
     * Invokes a static method by class name.
     *
     * @param className  The fully qualified class name.
     * @param methodName The method name.
     * @param args       Method arguments.
     * @param paramTypes Method parameter types.
     * @return The method return value.
     * @throws Exception If the method cannot be invoked.
     */
    public static Object invokeStaticByName(String className, String methodName, Object[] args, Class<?>[] paramTypes) throws Exception {
        return invokeStatic(Class.forName(className), methodName, args, paramTypes);
    }

    /**
     * Gets a static integer field value by class name.
     *
     * @param className The fully qualified class name.
     * @param fieldName The field name.
     * @return The integer field value.
     * @throws Exception If the field cannot be accessed.
     */
    public static int getStaticInt(String className, String fieldName) throws Exception {
        return ((Integer) getStaticField(className, fieldName)).intValue();
    }
}
