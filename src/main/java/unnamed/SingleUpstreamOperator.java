/*
 * Passes its stream to ChainedObserver, so input and output types stay the same.
 */
package unnamed;

public final class SingleUpstreamOperator<T> extends ChainedObserver<T, T> {

    public SingleUpstreamOperator(ReactiveStream<T> reactiveStream) {
        super(reactiveStream);
    }
}
