/*
 * Reflection helpers: one reduces a generic Type to its raw Class, the other tells whether a class
 * is a primitive, String, a boxed wrapper or Void.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectUtils {
    public static Class<?> getRawClass(Type type) {
        // Loops because getRawType returns another Type; for List<String> the first pass yields
        // List.class and the second returns it.
        while (true) {
            if (type instanceof Class) {
                return (Class<?>) type;
            } else if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
    }

    public static boolean isSimpleType(final Class<?> type) {
        // void.class counts as primitive, so both void forms pass; other Number types such as
        // BigDecimal do not.
        return type.isPrimitive()
                || type.equals(String.class)
                || type.equals(Integer.class)
                || type.equals(Long.class)
                || type.equals(Double.class)
                || type.equals(Float.class)
                || type.equals(Boolean.class)
                || type.equals(Short.class)
                || type.equals(Character.class)
                || type.equals(Byte.class)
                || type.equals(Void.class);
    }
}
