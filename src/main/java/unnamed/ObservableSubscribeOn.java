package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observable.subscribeOn: the upstream is subscribed, and so does its work, on the scheduler.
 */
public final class ObservableSubscribeOn<T> extends AbstractUpstreamObservable<T, T> {
    public final Scheduler scheduler;

    public ObservableSubscribeOn(OnSubscribe<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
        observer.onSubscribe(parent);
        DisposableHelper2.setOnce(parent.task, scheduler.schedule(() -> source.subscribe(parent)));
    }

    public static final class SubscribeOnObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();
        public final AtomicReference<Disposable> task = new AtomicReference<>();

        public SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper2.setOnce(upstream, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper2.disposeReference(upstream);
            DisposableHelper2.disposeReference(task);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper2.isDisposed(upstream.get());
        }
    }
}
