package unnamed;

/**
 * Observer of a source that only completes or fails, without values.
 */
public interface ResultListener {

    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
