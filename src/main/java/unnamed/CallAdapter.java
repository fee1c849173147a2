package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * R is what the wrapped Call yields; T is the type adapt returns to callers.
 */
public interface CallAdapter<R, T> {
	/**
	 * Returns the response type handled by this adapter.
	 */
	Type responseType();

	/**
	 * Adapts the given call into an instance of {@code T}.
	 */
	T adapt(Call<R> call);

	/**
	 * Creates {@link CallAdapter} instances.
	 */
	abstract class Factory {
		/**
		 * Returns a call adapter for the given return type, or null if this factory
		 * cannot handle it.
		 */
		@Nullable
		public abstract CallAdapter<?, ?> get(Type returnType,
				Annotation[] annotations, Retrofit retrofit);

		/**
		 * Extracts the upper bound of the generic parameter at {@code index} from {@code type}.
		 */
		public static Type getParameterUpperBound(int index, ParameterizedType type) {
			// Delegates so every factory resolves generic bounds the same way through
			// AnnotationUtils.
			return AnnotationUtils.getParameterUpperBound(index, type);
		}

		/**
		 * Extracts the raw class type from {@code type}.
		 */
		public static Class<?> getRawType(Type type) {
			// Same delegation for raw types, keeping factories consistent with the rest of the
			// type handling.
			return AnnotationUtils.getRawType(type);
		}
	}
}
