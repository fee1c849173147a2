package unnamed;

/**
 * Holds a shared default {@link FallbackProvider}.
 */
public interface FallbackProvider {
    /**
     * The default instance.
     */
    FallbackProvider DEFAULT = new DefaultFallbackProvider();
}
