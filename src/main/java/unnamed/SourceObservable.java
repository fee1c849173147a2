package unnamed;

/**
 * A Maybe created from an OnSubscribe source; the source is not retained.
 *
 * @param <T> the type of item emitted.
 */
public final class SourceObservable<T> extends Maybe<T> {

    /**
     * The argument is neither stored nor called.
     */
    public SourceObservable(OnSubscribe<T> onSubscribe) { }
}
