package unnamed;

import java.util.Objects;

public final class CompletableDefer extends Completable {
    public final Supplier<? extends CompletableSource> completableSupplier;

    public CompletableDefer(Supplier<? extends CompletableSource> supplier) {
        this.completableSupplier = supplier;
    }

    /**
     * A new source is fetched for each listener. If the supplier throws or returns null, the error
     * goes to EmptyDisposable.error, unless it is fatal.
     */
    @Override
    public void subscribeActual(ResultListener resultListener) {

        CompletableSource source;

        try {
            source = Objects.requireNonNull(completableSupplier.get(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable th) {
            ErrorHandler.throwIfFatal(th);
            EmptyDisposable.error(th, resultListener);
            return;
        }
        source.subscribe(resultListener);
    }
}
