package unnamed;

/**
 * Receives the signals of a stream: values, then one error or completion. The emitter handed to
 * Observable.create is one.
 */
public interface BaseListener<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
