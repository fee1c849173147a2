package unnamed;

/**
 * The converter's type argument is chosen at each call site.
 */
public interface ValueProvider {
    <T> AutoDisposeConverter<T> provide();
}
