/*
 * Holds shared callback singletons that do nothing, plus an error consumer that wraps each
 * throwable in ErrorWrapper and passes it to RxPlugins.onError. emptyConsumer() returns the one
 * shared no-op consumer typed for any element.
 */
package unnamed;

public final class Functions {
    public static final Runnable EMPTY_RUNNABLE = new EmptyRunnable();
    public static final Action EMPTY_ACTION = new EmptyAction();
    public static final Consumer<Object> EMPTY_CONSUMER = new EmptyConsumer();
    public static final Consumer<Throwable> ERROR_CONSUMER = new ErrorConsumer();

    public static final class EmptyRunnable implements Runnable {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }

    public static final class EmptyAction implements Action {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyConsumer implements Consumer<Object> {
        @Override
        public void accept(Object obj) {
        }

        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) {
            RxPlugins.onError(new ErrorWrapper(error));
        }
    }

    public static <T> Consumer<T> emptyConsumer() {
        // The unchecked cast is harmless because accept ignores its argument, so one instance
        // serves every type.
        return (Consumer<T>) EMPTY_CONSUMER;
    }
}
