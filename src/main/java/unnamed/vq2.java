package unnamed;

import java.util.Objects;

public final class vq2 extends Completable {
    public final Supplier<? extends CompletableSource> OooO00o;

    public vq2(Supplier<? extends CompletableSource> supplier) {
        this.OooO00o = supplier;
    }

    /**
     * A new source is fetched for each listener. If the supplier throws or returns null, the error
     * goes to EmptyDisposable.error, unless it is fatal.
     */
    @Override
    public void subscribeActual(ResultListener resultListener) {

        CompletableSource source;

        try {
            source = Objects.requireNonNull(OooO00o.get(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable th) {
            ErrorHandler.throwIfFatal(th);
            EmptyDisposable.error(th, resultListener);
            return;
        }
        source.subscribe(resultListener);
    }
}
