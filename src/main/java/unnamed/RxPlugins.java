package unnamed;

/**
 * The hooks the Rx classes call. No hook is installed in this app, so each value passes through
 * unchanged; an error that no observer can receive is printed and handed to the current thread's
 * uncaught-exception handler.
 */
public final class RxPlugins {

    public static <T> Observable<T> onAssembly(Observable<T> source) {
        return source;
    }

    public static <T> ReactiveStream<T> onAssembly(ReactiveStream<T> source) {
        return source;
    }

    public static <T> ReactiveStream<T> onAssemblyFlowable(ReactiveStream<T> source) {
        return source;
    }

    public static Completable onAssemblyCompletable(Completable source) {
        return source;
    }

    public static <T> Maybe<T> onAssemblyMaybe(Maybe<T> source) {
        return source;
    }

    public static <T> Single<T> onAssemblySingle(Single<T> source) {
        return source;
    }

    public static <T> Observer<? super T> onObservableSubscribe(Observable<T> source, Observer<? super T> observer) {
        return observer;
    }

    public static Runnable onSchedule(Runnable run) {
        return run;
    }

    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null");
        }
        error.printStackTrace();
        Thread current = Thread.currentThread();
        current.getUncaughtExceptionHandler().uncaughtException(current, error);
    }
}
