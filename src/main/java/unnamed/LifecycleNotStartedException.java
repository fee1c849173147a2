/*
 * Exception whose no-argument form carries a fixed lifecycle-not-started message.
 */
package unnamed;

public class LifecycleNotStartedException extends StateException {
    public LifecycleNotStartedException() {
        this("Lifecycle hasn't started!");
    }

    public LifecycleNotStartedException(final String description) {
        super(description);
    }
}
