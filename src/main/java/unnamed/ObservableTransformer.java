package unnamed;

/**
 * Turns one Observable into another; Observable.compose applies it.
 */
@FunctionalInterface
public interface ObservableTransformer<Upstream, Downstream> {
    OnSubscribe<Downstream> apply(Observable<Upstream> upstream);
}
