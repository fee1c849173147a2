package unnamed;

/**
 * A callback without a value, such as onComplete.
 */
@FunctionalInterface
public interface Action {
    void run() throws Throwable;
}
