package unnamed;

import java.lang.annotation.Annotation;

/**
 * Lookups in annotation arrays (used by ExcludedAnnotation).
 */
public final class AnnotationUtils {

    public static boolean containsAnnotation(Annotation[] annotations, Class<? extends Annotation> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
