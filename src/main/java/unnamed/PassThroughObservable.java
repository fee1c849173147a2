/*
 * A stream stage whose input and output element types match; it only passes its source to
 * ChainedObserver.
 */
package unnamed;

public final class PassThroughObservable<T> extends ChainedObserver<T, T> {
    public PassThroughObservable(ReactiveStream<T> source) {
        super(source);
    }
}
