/*
 * Wraps each subscriber in a FilterObserver placed between source and downstream. Every value is
 * passed on first and tested afterwards, so the value that ends the stream is still delivered. A
 * true result or a predicate exception disposes the upstream and sends one terminal event. After
 * that the done flag ignores later values and completions and sends late errors to RxPlugins.
 */
package unnamed;

/**
 * 将源发射的每个值转发给下游；当{@link ThrowingPredicate}对某个值返回true时，
 * 在转发该值之后取消上游并完成。
 *
 * @param <T> the value type of the sequence
 */
public final class FilterObservable<T> extends AbstractUpstreamObservable<T, T> {
    public final ThrowingPredicate<? super T> predicate;

    public FilterObservable(OnSubscribe<T> source, ThrowingPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new FilterObserver<>(t, predicate));
    }

    public static final class FilterObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public final ThrowingPredicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public FilterObserver(Observer<? super T> actual, ThrowingPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only an upstream accepted by DisposableHelper2.validate is kept; downstream receives
            // this observer, so its dispose reaches the upstream.
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            downstream.onNext(t);
            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                ErrorHandler.throwIfFatal(ex);

                // A failing predicate disposes the upstream before the error goes down, so no
                // further values arrive.
                this.upstream.dispose();
                onError(ex);
                return;
            }

            if (b) {
                // done is set before disposing, so any value or terminal event arriving afterwards
                // is ignored.
                done = true;

                this.upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }
    }
}
