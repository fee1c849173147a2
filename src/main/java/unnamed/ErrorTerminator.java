/*
 * Collects errors in a shared AtomicReference until it is sealed with the TERMINATED sentinel.
 * addError retries compare-and-set, pairs an existing error with the new one in a
 * CompositeException, and returns false once the reference is sealed. terminate installs the
 * sentinel and returns what was collected: null if nothing, or the sentinel itself if already
 * sealed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorTerminator {
    public static final Throwable TERMINATED = new TerminatedException();

    public static boolean addError(AtomicReference<Throwable> target, Throwable error) {
        while (true) {
            Throwable current = target.get();
            if (current == TERMINATED) {
                return false;
            }

            Throwable updated = (current == null) ? error : new CompositeException(current, error);
            if (target.compareAndSet(current, updated)) {
                return true;
            }
        }
    }

    public static Throwable terminate(AtomicReference<Throwable> target) {
        Throwable current = target.get();
        return (current != TERMINATED) ? target.getAndSet(TERMINATED) : current;
    }

    public static final class TerminatedException extends Throwable {
        public TerminatedException() {
            super("No further exceptions");
        }

        /**
         * Skips stack capture, since the sentinel is one shared instance.
         */
        @Override
        public synchronized Throwable fillInStackTrace() {
            return this;
        }
    }
}
