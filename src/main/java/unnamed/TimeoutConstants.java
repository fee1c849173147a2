/*
 * Holds shared timing values as public static non-final ints, so any code can reassign them at
 * runtime.
 */
package unnamed;

/**
 * Timeout constants.
 */
public final class TimeoutConstants {
    public static int shortTimeout = 60000;
    public static int second = 1000;
    /**
     * Twice shortTimeout: 2 × 60000 = 120000.
     */
    public static int longTimeout = 120000;
    public static int pollInterval = 100;
}
