package unnamed;

/**
 * Supplies one value on request.
 */
@FunctionalInterface
public interface Supplier<T> {
    T get() throws Throwable;
}
