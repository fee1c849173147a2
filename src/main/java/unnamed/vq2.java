package unnamed;

import java.util.Objects;

public final class vq2 extends ep2 {
    public final kq2<? extends gp2> OooO00o;

    public vq2(kq2<? extends gp2> supplier) {
        this.OooO00o = supplier;
    }

    /**
     * A new source is fetched for each listener. If the supplier throws or returns null, the error
     * goes to mq2.OooO0OO, unless it is fatal.
     */
    @Override
    public void OooO0o0(ResultListener resultListener) {

        gp2 source;

        try {
            source = Objects.requireNonNull(OooO00o.get(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable th) {
            ErrorHandler.rethrowIfFatal(th);
            mq2.OooO0OO(th, resultListener);
            return;
        }
        source.OooO00o(resultListener);
    }
}
