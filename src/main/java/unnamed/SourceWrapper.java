/*
 * Final generic ReactiveStream subtype constructed from an OnSubscribe argument.
 */
package unnamed;

public final class SourceWrapper<T> extends ReactiveStream<T> {
    public SourceWrapper(OnSubscribe<T> onSubscribe) {
    }
}
