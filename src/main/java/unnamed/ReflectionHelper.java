/*
 * Reads and writes fields and calls methods by name through reflection, searching the given class
 * and then each superclass. For method calls, getArgTypes turns the arguments into types,
 * isParameterTypesMatch compares them with a wrapper and its primitive counted as equal, and
 * unwrapArgs gives the values to invoke. TypedValue2 lets a caller give the type used for matching
 * apart from the value. Methods with throws clauses report missing members as NoSuchFieldException
 * or NoSuchMethodException. The wrappers without throws clauses catch every exception and return
 * null or do nothing.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectionHelper {
    // Maps wrapper and primitive types to their primitive type.
    public static final Map<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap<>();

    static {
        // Each wrapper maps to its primitive and each primitive to itself, so Integer.class and
        // int.class both map to int.class.
        PRIMITIVE_WRAPPERS.put(Boolean.class, boolean.class);
        PRIMITIVE_WRAPPERS.put(Byte.class, byte.class);
        PRIMITIVE_WRAPPERS.put(Character.class, char.class);
        PRIMITIVE_WRAPPERS.put(Short.class, short.class);
        PRIMITIVE_WRAPPERS.put(Integer.class, int.class);
        PRIMITIVE_WRAPPERS.put(Float.class, float.class);
        PRIMITIVE_WRAPPERS.put(Long.class, long.class);
        PRIMITIVE_WRAPPERS.put(Double.class, double.class);
        PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.TYPE);
    }

    /**
     * Returns the first method in array order whose name and parameters match, or null if none
     * does. getDeclaredMethods returns methods in no fixed order, so when two overloads both
     * match, for example for a null argument, which one is found is not fixed.
     */
    public static Method findMethod(Method[] declaredMethods, String name, Class<?>[] args) {
        if (name == null) {
            throw new NullPointerException("Method name must not be null.");
        }
        for (Method m : declaredMethods) {
            if (m.getName().equals(name) && isParameterTypesMatch(m.getParameterTypes(), args)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Walks from c up through its superclasses until the field is found, and throws
     * NoSuchFieldException once the walk passes the top class. Pass a null target for a static
     * field. The cast to T is unchecked, so a wrong T fails where the caller assigns the result.
     */
    public static <T> T getFieldValue(Class<? extends Object> c, Object target, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Field f = null;
        while (f == null) {
            try {
                f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
            }catch (NoSuchFieldException e){
                c = c.getSuperclass();
            }
            if (c == null) {
                throw new NoSuchFieldException();
            }
        }

        f.setAccessible(true);
        T ret = (T) f.get(target);
        return ret;
    }

    /**
     * Returns null on any failure, including a missing field or a null class.
     */
    public static <T> T getStaticField(Class<? extends Object> clazz, String fieldName) {
        try {
            return (T) getFieldValue(clazz, null, fieldName);
        } catch (Exception e) {
            new StringBuilder().append("Meet exception when call getStaticField '").append(fieldName).append("' in ").append(clazz != null ? clazz.getSimpleName() : "").append(", ").append(e).toString();
            return null;
        }
    }

    /**
     * NoSuchMethodException comes from the lookup when no class in the chain has a match;
     * exceptions from invoke pass through to the caller.
     */
    public static <T> T invokeStaticMethod(Class<?> clazz, String methodName, Object...args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method m = findMethodRecursive(clazz, methodName, getArgTypes(args));
        return (T) m.invoke(null, unwrapArgs(args));
    }

    /**
     * A null target fails at getClass, and that failure is caught here, returning null.
     */
    public static <T> T getField(Object target, String fieldName) {
        try {
            return (T) getFieldValue(target.getClass(), target, fieldName);
        } catch (Exception e) {
            String message = "Meet exception when call getField '" + fieldName + "' in " + target + ", " + e;
            return null;
        }
    }

    public static <T> T getStaticFieldByName(String classQualifiedName, String fieldName) {
        try {
            // The class is resolved through AppContextHolder2.getClassByName, and any failure
            // there also returns null.
            Class<?	> clazz = AppContextHolder2.getClassByName(null, classQualifiedName);
            return (T) getFieldValue(clazz, null, fieldName);
        } catch (Exception e) {
            String message = "Meet exception when call getStaticField '" + fieldName + "' in " + classQualifiedName + ", " + e;
            return null;
        }
    }

    public static <T> T invokeMethod(Object target, String methodName, Object...args) {
        try {
            return invokeInstanceMethod(target, methodName, args);
        } catch (Exception e) {
            String message = "Meet exception when call Method '" + methodName + "' in " + target + ", " + e;
            return null;
        }
    }

    public static <T> T invokeStaticMethodByName(String classQualifiedName, String methodName, Object...args) {
        try {
            Class<?> clazz = AppContextHolder2.getClassByName(null, classQualifiedName);
            return invokeStaticMethod(clazz, methodName, args);
        } catch (Exception e) {
            String message = "Meet exception when call Method '" + methodName + "' in " + classQualifiedName + ", " + e;
            return null;
        }
    }

    /**
     * Searches the methods c declares itself, of any visibility, then its superclasses in turn;
     * interfaces are not searched. The method found is made accessible so that private methods can
     * be invoked.
     */
    public static Method findMethodRecursive(Class<?> c, String name, Class<?>...args) throws NoSuchMethodException {
        Method method = findMethod(c.getDeclaredMethods(), name, args);
        if (method == null) {
            if (c.getSuperclass() == null) {
                throw new NoSuchMethodException();
            }
            return findMethodRecursive(c.getSuperclass(), name, args);
        }
        method.setAccessible(true);
        return method;
    }

    public static void setField(Object obj, String fieldName, Object newValue) {
        try {
            setFieldValue(obj, fieldName, newValue);
        } catch (Exception e) {
            String message = "Meet exception when call setField '" + fieldName + "' in " + obj + ", " + e;
        }
    }

    /**
     * Null and empty arrays count as the same empty list, and the lengths must otherwise be equal.
     * A null argument type matches any parameter. Otherwise the parameter must be assignable from
     * the argument type, or both must map to the same primitive. Example: an int.class parameter
     * with an Integer.class argument is not assignable, but both map to int.class, so it matches.
     * A long.class parameter with Integer.class maps to long against int, so it fails.
     */
    public static boolean isParameterTypesMatch(Class<?>[] methodParams, Class<?>[] argTypesTmp) {
        if (methodParams == null) {
            if (argTypesTmp != null && argTypesTmp.length != 0) {
                return false;
            }
            return true;
        } else if (argTypesTmp == null) {
            if (methodParams.length != 0) {
                return false;
            }
            return true;
        } else if (methodParams.length != argTypesTmp.length) {
            return false;
        } else {
            for (int i = 0; i < methodParams.length; i++) {
                if (!(argTypesTmp[i] == null || methodParams[i].isAssignableFrom(argTypesTmp[i]))) {
                    // A parameter type missing from the table fails here. An argument type missing
                    // from the table makes get return null, so the equals check below fails.
                    if (!PRIMITIVE_WRAPPERS.containsKey(methodParams[i])) {
                        return false;
                    }
                    if (!PRIMITIVE_WRAPPERS.get(methodParams[i]).equals(PRIMITIVE_WRAPPERS.get(argTypesTmp[i]))) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Returns null when there are no arguments. A null element gives a null type, which matches
     * any parameter. A TypedValue2 gives its declared type instead of its value's runtime class.
     */
    public static Class<?>[] getArgTypes(Object...args) {
        Class<?>[] argTypes = null;
        if (args != null && args.length > 0) {
            argTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                Object o = args[i];
                if (o == null || !(o instanceof TypedValue2)) {
                    argTypes[i] = o == null ? null : o.getClass();
                } else {
                    argTypes[i] = ((TypedValue2) o).type;
                }
            }
        }
        return argTypes;
    }

    public static <T> T invokeInstanceMethod(Object target, String methodName, Object...args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method m = findMethodRecursive(target.getClass(), methodName, getArgTypes(args));
        return (T) m.invoke(target, unwrapArgs(args));
    }

    /**
     * Returns null when there are no arguments, which Method.invoke accepts for a method with no
     * parameters. Each TypedValue2 is replaced by its value.
     */
    public static Object[] unwrapArgs(Object...args) {
        if (args == null || args.length <= 0) {
            return null;
        }
        Object[] vs = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object o = args[i];
            if (o == null || !(o instanceof TypedValue2)) {
                vs[i] = o;
            } else {
                vs[i] = ((TypedValue2) o).value;
            }
        }
        return vs;
    }

    /**
     * Uses the same superclass walk as getFieldValue, starting from the target's class. A null
     * target throws NullPointerException, which setField catches.
     */
    public static void setFieldValue(Object target, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException {
        Class<? extends Object> c = target.getClass();
        Field f = null;
        while (f == null) {
            try {
                f = c.getDeclaredField(fieldName);
            }catch (NoSuchFieldException e){
                c = c.getSuperclass();
            }
            if (c == null) {
                throw new NoSuchFieldException();
            }
        }
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Pairs a value with the type to match it as. For example, a null value with type String.class
     * matches only parameters that a String can be assigned to.
     */
    public static class TypedValue2<T> {
        public Class<? extends T> type;
        public T value;
    }
}
