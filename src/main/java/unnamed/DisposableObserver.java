package unnamed;

/**
 * Lets one object both supply values and be cancelled.
 */
public interface DisposableObserver<T> extends ValueSource<T>, Disposable {
}
