/*
 * Single that carries a fixed value in a public final field.
 */
package unnamed;

public final class ResolvedValue<T> extends Single<T> {

    public final T value;

    public ResolvedValue(OnSubscribe<? extends T> provider, T value) {

        this.value = value;
    }
}
