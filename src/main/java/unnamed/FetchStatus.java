package unnamed;

/**
 * Five plain constants with no fields or methods; callers give them meaning.
 */
public enum FetchStatus {
    MISSING,
    ERROR,
    BUFFER,

    DROP,
    LATEST
}
