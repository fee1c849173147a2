package unnamed;

/**
 * The buffering backpressure strategy of ReactiveStream.buffer.
 */
public final class BufferOperator<T> extends ChainedObserver<T, T> {
    public BufferOperator(ReactiveStream<T> source, int capacity, boolean ignoreOnError, boolean ignoreOnComplete, Action onOverflow) {
        super(source);
    }
}
