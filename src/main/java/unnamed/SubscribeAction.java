package unnamed;

/**
 * Represents a consumer which consumes a TypedListener.
 *
 * @param <T> the input/output type consumer operates on
 */
@FunctionalInterface
public interface SubscribeAction<T> {

    /**
     * Represents an operation that consumes a given TypedListener.
     *
     * @param tlistener the listener to consume.
     * @throws Throwable if any error occurs during consumption.
     */
    void subscribe(TypedListener<T> tlistener) throws Throwable;
}
