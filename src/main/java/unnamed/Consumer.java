package unnamed;

/**
 * Receives one value; the Rx callbacks (doOnNext, subscribeNext...) take it.
 */
@FunctionalInterface
public interface Consumer<T> {
    void accept(T t) throws Throwable;
}
