/*
 * Turns JSON text, or an already parsed value, into an object of a requested type by trying a
 * fixed, ordered list of converters. parseJson trims the text and wraps array-shaped text in a and
 * object-shaped text in b. It passes that value, or the plain string, to convert, which returns
 * the first non-null converter result.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverter {

	public static List<ObjectConverter> converters = new ArrayList<ObjectConverter>();

	static {
		// Order matters: convert stops at the first converter that supports the raw class and
		// returns non-null, so earlier entries take precedence.
		converters.add(new PassThroughConverter());
		converters.add(new EnumAdapter());
		converters.add(new DateTypeAdapter());
		converters.add(new SetConverter());
		converters.add(new EnumConverter());
		converters.add(new CollectionDecoder());
		converters.add(new JsonArrayConverter());
		converters.add(new StringConverter());
	}

	@SuppressWarnings("unchecked")
	public static final <T> T convert(Object object, Type valueClass) {
		for (ObjectConverter converter : converters) {
			if (converter.supports(ReflectUtils.getRawClass(valueClass))) {
				T result = (T) converter.convert(object, valueClass);
				if (result != null) {
					return result;
				}
			}
		}
		// Null when no converter supports the raw class or every supporting converter returned
		// null.
		return null;
	}

	public static final Object parseJson(String json, Type listType) {
		if (json == null || json.length() == 0) {
			return null;
		}
		json = json.trim();
		Object value;
		// Both ends must match, so text such as "[1}" falls through to the plain-string
		// conversion.
		if (json.startsWith("[") && json.endsWith("]")) {
			value = new org.json.alipay.a(json);
		} else if (json.startsWith("{") && json.endsWith("}")) {
			value = new org.json.alipay.b(json);
		} else {
			return convert(json, listType);
		}
		return convert(value, listType);
	}
}
