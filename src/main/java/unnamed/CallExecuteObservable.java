/*
 * Turns a Retrofit Call into an Observable that runs the request synchronously on the subscribing
 * thread, once per subscriber. The observer gets a disposable before the request starts, and
 * disposing it cancels the underlying call. Each callback is skipped once that disposable is
 * disposed.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

public final class CallExecuteObservable<T> extends Observable<Response<T>> {
    public final Call<T> originalCall;

    public CallExecuteObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override public void subscribeActual(Observer<? super Response<T>> observer) {
        // Clone the call for each new observer.
        Call<T> call = originalCall.clone();
        CallDisposable disposable = new CallDisposable(call);
        // onSubscribe runs before execute, so the observer can dispose before any network work
        // starts.
        observer.onSubscribe(disposable);

        // 如果断了连接，就终止
        if (disposable.isDisposed()) {
            return;
        }

        // Set just before onComplete. An exception thrown from onComplete then goes to RxPlugins
        // instead of producing onError after completion.
        boolean terminated = false;
        try {
            // Blocks until the response arrives. Failures from execute or from onNext land in the
            // catch below.
            Response<T> response = call.execute();

            // 回调结果
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }

            // 再检查一次是否已断开
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) { // 现在 Throwable t 中保存着错误信息，调用 Exceptions.throwIfFatal 方法进行处理
            ErrorHandler.throwIfFatal(t);
            // Once completed, the stream must not signal again, so the error is reported globally.
            if (terminated) {
                RxPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    ErrorHandler.throwIfFatal(inner);
                    // If onError itself throws, the original failure and the new one are reported
                    // together.
                    RxPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    /**
     * Ties disposal state to one call.
     */
    public static final class CallDisposable implements Disposable {
        public final Call<?> call;
        /**
         * Volatile, so a dispose from another thread is seen by the checks in subscribeActual.
         */
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }
}
