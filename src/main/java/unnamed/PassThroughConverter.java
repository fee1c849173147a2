/*
 * Identity converter for classes that ReflectUtils.isSimpleType accepts: convert ignores the
 * target type, and both convert and serialize return their argument unchanged.
 */
package unnamed;

import java.lang.reflect.Type;

public final class PassThroughConverter implements ObjectConverter, JsonCodec {

    @Override
    public final boolean supports(Class<?> clazz) {
        return ReflectUtils.isSimpleType(clazz);
    }

    @Override
    public final Object convert(Object o, Type t) {
        return o;
    }


    @Override
    public final Object serialize(Object value) {
        return value;
    }
}
