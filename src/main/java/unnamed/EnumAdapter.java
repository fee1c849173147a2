/*
 * Converts between enum constants and their names. supports accepts any enum class, convert looks
 * a constant up by the value's toString, and serialize returns the constant's name().
 */
package unnamed;

import java.lang.reflect.Type;

public final class EnumAdapter implements ObjectConverter, JsonCodec {
    @Override
    public final boolean supports(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public final Object convert(Object obj, Type type) {
        // type must be the enum Class itself; a name with no matching constant makes Enum.valueOf
        // throw IllegalArgumentException.
        return Enum.valueOf((Class) type, obj.toString());
    }

    @Override
    public final Object serialize(Object obj) {
        return ((Enum) obj).name();
    }
}
