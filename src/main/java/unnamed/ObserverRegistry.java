/*
 * Holds global volatile flags and a StateException consumer, so writes from one thread are seen by
 * others without locking.
 */
package unnamed;

public final class ObserverRegistry {
    public static volatile boolean active = true;
    public static volatile boolean debugMode;

    public static volatile Consumer<? super StateException> observer;

    /**
     * Gets the current global observer.
     */
    public static Consumer<? super StateException> getObserver() {
        return observer;
    }
}
