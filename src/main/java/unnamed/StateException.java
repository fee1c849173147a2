package unnamed;

/**
 * Unchecked base of the lifecycle-scope errors (LifecycleNotStartedException).
 */
public class StateException extends RuntimeException {
    public StateException(String message) {
        super(message);
    }
}
