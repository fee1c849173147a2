package unnamed;

/**
 * The schedulers of the app's requests: io() runs work on a background thread, mainThread() on
 * Android's main looper, and applySchedulers() is the transformer that does both, subscribing on
 * io() and delivering on mainThread().
 */
public final class SchedulerProvider {

    public static final Scheduler IO = new Scheduler() {
        @Override
        public Worker createWorker() {
            return new ScheduledTask();
        }
    };

    public static Scheduler io() {
        return IO;
    }

    public static Scheduler mainThread() {
        return MainThreadExecutors.mainExecutor();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(io()).observeOn(mainThread());
    }
}
