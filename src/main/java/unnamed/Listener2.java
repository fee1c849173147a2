package unnamed;

/**
 * The listener type LayoutCallback registers; it declares nothing.
 */
public interface Listener2 {
}
