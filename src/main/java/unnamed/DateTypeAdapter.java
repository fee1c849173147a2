/*
 * Converts between Date and epoch-millisecond Long values: convert expects a Long and builds a
 * Date from it, serialize returns getTime(), and supports accepts Date and its subclasses.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements ObjectConverter, JsonCodec {
    @Override
    public final boolean supports(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }

    @Override
    public final Object convert(Object obj, Type type) {
        return new Date(((Long) obj).longValue());
    }

    @Override
    public final Object serialize(Object obj) {
        return Long.valueOf(((Date) obj).getTime());
    }

}
