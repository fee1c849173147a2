package unnamed;

/**
 * Open base of ParentBase; it declares nothing.
 */
public class Base {
}
