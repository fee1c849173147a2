package unnamed;

public interface Disposable {

    /**
     * Implementations release what they hold when this is called.
     */
    void dispose();

    /**
     * Implementations that keep a disposed state report it here.
     */
    default boolean isDisposed() {
        return false;
    }

}
