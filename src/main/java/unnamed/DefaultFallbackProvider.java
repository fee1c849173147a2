package unnamed;

/**
 * The FallbackProvider that FallbackProvider.DEFAULT holds.
 */
public class DefaultFallbackProvider implements FallbackProvider {
}
