package unnamed;

/**
 * Marker interface that adds nothing beyond BaseListener.
 */
public interface CompletionListener extends BaseListener {
}
