package unnamed;

/**
 * AutoDispose for the project's Observable: the converter for Observable.as whose Observable stops
 * delivering and disposes its upstream once the scope completes.
 */
public final class AutoDispose {

    public static <T> AutoDisposeConverter<T> autoDisposable(CompletableSource scope) {
        return upstream -> new AutoDisposeObservable<>(upstream, scope);
    }
}
