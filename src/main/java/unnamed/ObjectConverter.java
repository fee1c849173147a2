/*
 * supports tells whether a class is handled; convert turns an object into the given Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ObjectConverter {

    boolean supports(Class<?> type);

    Object convert(Object o, Type rawType);
}
