package unnamed;

/**
 * Reads and writes a float on a T. The constructor ignores the name.
 */
public abstract class FloatPropertyCompat<T> {

    // The name is not kept.
    public FloatPropertyCompat(String name) {}

    public abstract void setValue(T object, float value);

    public abstract float getValue(T object);
}
