package unnamed;

/**
 * Result type of Observable.toMaybe.
 */
public abstract class Maybe<T> {
}
