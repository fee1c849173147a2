package unnamed;

import java.lang.annotation.Annotation;

/**
 * Singleton implementation of {@link SyntheticAnnotation}.
 */
public final class ExcludedAnnotation implements SyntheticAnnotation {

    public static final SyntheticAnnotation INSTANCE = new ExcludedAnnotation();

    /**
     * Returns the same array if any SyntheticAnnotation is already present. Otherwise it returns a
     * copy one longer, with INSTANCE at index 0.
     */
    public static Annotation[] addIfAbsent(final Annotation[] annotations) {
        if (AnnotationUtils.containsAnnotation(
            annotations, SyntheticAnnotation.class)) {
            return annotations;
        }
        final Annotation[] newAnnotations = new Annotation[annotations.length + 1];
        newAnnotations[0] = INSTANCE;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SyntheticAnnotation.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to every SyntheticAnnotation, so hashCode returns a constant to match.
        return obj instanceof SyntheticAnnotation;
    }

    @Override
    public String toString() {
        return '@' + SyntheticAnnotation.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
