package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 把事件转发给下游观察者的订阅者；scope 完成或出错时结束主订阅。
 */
public final class AutoDisposingObserver extends AtomicInteger implements Observer, Disposable {

    /**
     * This object's integer state and error are handed to HalfSerializer on every event.
     * Nothing else here touches them.
     */
    public final Observer observer;
    public final CompletableSource scope;
    public final AtomicReference<Throwable> error = new AtomicReference<>();
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final AtomicReference<Disposable> scopeDisposable = new AtomicReference<>();

    public AutoDisposingObserver(CompletableSource completableSource, Observer observer) {
        this.scope = completableSource;
        this.observer = observer;
    }

    /**
     * 收到上游订阅时调用：先订阅 scope，再记录上游的可取消对象。
     *
     * @param disposable 上游的可取消对象
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        // Completion of scope ends only the upstream subscription. An error from scope ends both
        // and is passed downstream.
        DisposableHolder slot = new DisposableHolder() {

            @Override
            public void onComplete() {
                scopeDisposable.lazySet(DisposableHelper2.DISPOSED);
                DisposableHelper2.disposeReference(upstream);
            }

            @Override
            public void onError(Throwable th) {
                scopeDisposable.lazySet(DisposableHelper2.DISPOSED);
                AutoDisposingObserver.this.onError(th);
            }
        };
        // 仅在首次设置成功时继续
        if (DisposableHelper2.setOnce(this.scopeDisposable, slot)) {
            // The observer gets onSubscribe before scope is subscribed, so it already holds its
            // Disposable before scope can signal anything.
            this.observer.onSubscribe(this);
            this.scope.subscribe(slot);
            DisposableHelper2.setOnce(this.upstream, disposable);
        }
    }

    /**
     * @return 如果主订阅已被取消则为 true
     */
    public boolean isDisposed() {
        // Only the upstream slot is checked, so once scope completes, every later onNext,
        // onComplete and onError is ignored.
        return this.upstream.get() == DisposableHelper2.DISPOSED;
    }

    /**
     * 把上游的项目转发给下游；已取消时忽略。
     *
     * @param obj 上游发出的项目
     */
    @Override
    public void onNext(Object obj) {
        // 转发后若已进入终止状态，则释放两个订阅
        if (!isDisposed() && HalfSerializer.onNext(this.observer, obj, this, this.error)) {
            this.upstream.lazySet(DisposableHelper2.DISPOSED);
            DisposableHelper2.disposeReference(this.scopeDisposable);
        }
    }

    /**
     * 取消两个订阅。
     */
    @Override
    public void dispose() {
        DisposableHelper2.disposeReference(this.scopeDisposable);
        DisposableHelper2.disposeReference(this.upstream);
    }

    /**
     * 上游完成时调用：释放两个订阅并把完成转发给下游。
     */
    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Upstream is marked first, so isDisposed is already true if the observer calls back
            // in while being notified.
            this.upstream.lazySet(DisposableHelper2.DISPOSED);
            DisposableHelper2.disposeReference(this.scopeDisposable);
            HalfSerializer.onComplete(this.observer, this, this.error);
        }
    }

    /**
     * 出错时调用：释放两个订阅并把错误转发给下游。
     *
     * @param th 错误
     */
    @Override
    public void onError(Throwable th) {
        if (!isDisposed()) {
            this.upstream.lazySet(DisposableHelper2.DISPOSED);
            DisposableHelper2.disposeReference(this.scopeDisposable);
            HalfSerializer.onError(this.observer, th, this, this.error);
        }
    }
}
