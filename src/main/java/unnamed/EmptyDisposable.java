package unnamed;

/**
 * An empty singleton implementation: it holds no items, the queue
 * operations return null or throw UnsupportedOperationException.
 */
public enum EmptyDisposable implements DisposableObserver<Object> {

    INSTANCE,
    NEVER;

    /**
     * Completes the ResultListener by calling its onSubscribe and onComplete methods
     * in order.
     * @param listener the (non-null) ResultListener to call onSubscribe then onComplete in order
     */
    public static void complete(ResultListener listener) {
        // onSubscribe always comes before the terminal signal, so the listener holds a disposable
        // first.
        listener.onSubscribe(INSTANCE);
        listener.onComplete();
    }

    /**
     * Signals the onSubscribe and onError of the ResultListener in order, with
     * this and the error being the failure reason.
     * @param e the non-null throwable error to signal to ResultListener.onError
     * @param listener the non-null ResultListener instance
     */
    public static void error(Throwable e, ResultListener listener) {
        listener.onSubscribe(INSTANCE);
        listener.onError(e);
    }

    @Override
    public boolean offer(Object m) {
        // This holds no items, so accepting one is refused outright.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public int requestFusion(int mode) {
        // Only bit 2 of the requested mode is granted: mode 3 yields 2, mode 1 yields 0.
        return mode & 2;
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public void dispose() {
        // nothing to do
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object poll() {
        return null;
    }
}
