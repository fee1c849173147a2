package unnamed;

/**
 * The context type CodedStateException is built with; it declares nothing.
 */
public interface StateContext {
}
