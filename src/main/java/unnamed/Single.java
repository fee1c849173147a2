package unnamed;

/**
 * Result type of Observable.toSingle.
 */
public abstract class Single<T> {
}
