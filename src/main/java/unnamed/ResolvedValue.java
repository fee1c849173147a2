package unnamed;

/**
 * Holds a fixed value. The provider argument is not stored.
 */
public final class ResolvedValue<T> extends ValueSource<T> {

    public final T value;

    public ResolvedValue(ValueProvider<? extends T> provider, T value) {

        this.value = value;
    }
}
