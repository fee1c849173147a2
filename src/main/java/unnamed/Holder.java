package unnamed;

/**
 * Marker type of the holders (EmptyHolder2); it declares nothing.
 */
public interface Holder {
}
