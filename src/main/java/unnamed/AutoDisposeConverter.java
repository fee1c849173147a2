package unnamed;

/**
 * The AutoDispose converter that ValueProvider.provide returns and Observable.as takes: the
 * Observable it makes stops delivering and disposes its upstream once the scope ends.
 */
public interface AutoDisposeConverter<T> extends Transformer2<T, Observable<T>> {
}
