package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * Converts a value of type F into T; the result may be null.
 */
public interface Converter<F, T> {

    @Nullable
    T convert(F value) throws IOException;

    /**
     * Creates converters for a given type; each method returns null when this factory
     * does not handle the type.
     */
    abstract class Factory {

        /**
         * Returns a {@link Converter} from a response body to {@code type}, or null if
         * {@code type} cannot be handled by this factory.
         */
        @Nullable
        public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        /**
         * Returns a {@link Converter} from {@code type} to a request body, or null if
         * {@code type} cannot be handled by this factory.
         */
        @Nullable
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }

        /**
         * Returns a {@link Converter} from {@code type} to a {@link String}, or null if
         * {@code type} cannot be handled by this factory.
         */
        @Nullable
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            return null;
        }

        /**
         * Static helpers for subclasses, both delegating to AnnotationUtils.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return AnnotationUtils.getParameterUpperBound(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return AnnotationUtils.getRawType(type);
        }
    }
}
