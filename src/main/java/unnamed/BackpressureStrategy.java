package unnamed;

/**
 * How Observable.toFlowableWithStrategy handles values that come faster than they are requested.
 */
public enum BackpressureStrategy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
