package unnamed;

public interface vp2 {

    /**
     * Implementations release what they hold when this is called.
     */
    void dispose();

}
