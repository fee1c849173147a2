package unnamed;

/**
 * Base of the Observable operators that wrap one upstream source.
 */
public abstract class AbstractUpstreamObservable<T, U> extends Observable<U> {
    public final OnSubscribe<T> source;

    public AbstractUpstreamObservable(OnSubscribe<T> source) {
        this.source = source;
    }
}
