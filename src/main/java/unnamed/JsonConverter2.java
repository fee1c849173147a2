/*
 * Turns an object into JSON text by first passing it through an ordered list of codecs, then
 * wrapping the result by kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonConverter2 {

    /**
     * Order matters: convert tries codecs from first to last, so an earlier codec that supports a
     * class shadows the later ones.
     */
    public static List<JsonCodec> converters = new ArrayList<JsonCodec>();

    static {
        converters.add(new PassThroughConverter());
        converters.add(new EnumAdapter());
        converters.add(new DateTypeAdapter());
        converters.add(new SetConverter());
        converters.add(new CollectionDecoder());
        converters.add(new JsonArrayConverter());
        converters.add(new StringConverter());
    }

    /**
     * Null yields null. A simple type is emitted from its toString text, a collection is cast to
     * List, and a map is wrapped as a JSON object; any other converted type throws.
     */
    public static String toJsonString(Object object) {
        if (object == null) {
            return null;
        }
        object = convert(object);
        if (ReflectUtils.isSimpleType(object.getClass())) {
            return org.json.alipay.b.c(object.toString());
        } else if (Collection.class.isAssignableFrom(object.getClass())) {
            return new org.json.alipay.a((List<?>) object).toString();
        } else if (Map.class.isAssignableFrom(object.getClass())) {
            return new org.json.alipay.b((Map<?, ?>) object).toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
        }
    }

    /**
     * Returns the first non-null result from a codec that supports the runtime class; a null
     * result lets the search go on, and if no codec produces a value an IllegalArgumentException
     * is thrown.
     */
    public static Object convert(Object object) {
        if (object == null) {
            return null;
        }
        for (JsonCodec converter : converters) {
            if (converter.supports(object.getClass())) {
                Object target = converter.serialize(object);
                if (target != null) {
                    return target;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }
}
