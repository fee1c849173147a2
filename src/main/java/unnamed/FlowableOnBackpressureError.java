package unnamed;

/**
 * The ERROR backpressure strategy of Observable.toFlowableWithStrategy.
 */
public final class FlowableOnBackpressureError<T> extends ChainedObserver<T, T> {

    public FlowableOnBackpressureError(ReactiveStream<T> source) {
        super(source);
    }
}
