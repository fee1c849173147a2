package unnamed;

import java.util.Arrays;

/**
 * Several errors that happened together, reported as one: the first is the cause, the others are
 * added as suppressed.
 */
public final class CompositeException extends RuntimeException {

    public CompositeException(Throwable... exceptions) {
        this(Arrays.asList(exceptions));
    }

    public CompositeException(Iterable<? extends Throwable> errors) {
        super("Multiple exceptions occurred.");
        for (Throwable t : errors) {
            if (t == null) {
                t = new NullPointerException("Throwable was null!");
            }
            if (getCause() == null) {
                initCause(t);
            } else {
                addSuppressed(t);
            }
        }
    }
}
