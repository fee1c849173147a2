package unnamed;

/**
 * Base of the ReactiveStream operators: each one keeps the stream it was built on.
 */
public abstract class ChainedObserver<T, U> extends ReactiveStream<U> {
    public final ReactiveStream<T> source;

    public ChainedObserver(ReactiveStream<T> source) {
        this.source = source;
    }
}
