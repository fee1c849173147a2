package unnamed;

import java.lang.annotation.Annotation;

import retrofit2.SkipCallbackExecutor;

/**
 * Singleton implementation of {@link SkipCallbackExecutor}.
 */
public final class ExcludedAnnotation implements SkipCallbackExecutor {

    public static final SkipCallbackExecutor INSTANCE = new ExcludedAnnotation();

    /**
     * Returns the same array if any SkipCallbackExecutor is already present. Otherwise it returns a
     * copy one longer, with INSTANCE at index 0.
     */
    public static Annotation[] addIfAbsent(final Annotation[] annotations) {
        if (AnnotationUtils.containsAnnotation(
            annotations, SkipCallbackExecutor.class)) {
            return annotations;
        }
        final Annotation[] newAnnotations = new Annotation[annotations.length + 1];
        newAnnotations[0] = INSTANCE;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to every SkipCallbackExecutor, so hashCode returns a constant to match.
        return obj instanceof SkipCallbackExecutor;
    }

    @Override
    public String toString() {
        return '@' + SkipCallbackExecutor.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
