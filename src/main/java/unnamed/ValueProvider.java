package unnamed;

/**
 * The listener's type argument is chosen at each call site.
 */
public interface ValueProvider {
    <T> CompletionListener<T> provide();
}
