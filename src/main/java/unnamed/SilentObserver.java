/*
 * Observer chained to an upstream stream whose accept ignores every value it receives.
 */
package unnamed;

public final class SilentObserver<T> extends ChainedObserver<T, T>
        implements Consumer<T> {
    public SilentObserver(ReactiveStream<T> upstream) {
        super(upstream);
    }

    @Override
    public void accept(T noop) {}
}
