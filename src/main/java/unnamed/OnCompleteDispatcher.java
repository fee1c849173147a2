/*
 * Forwards a finished Task3's result to a SuccessListener on the given executor. This happens only
 * when the task succeeded and was not cancelled; other outcomes are dropped. The listener is
 * checked under the lock on the executor thread, and a null listener receives nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class OnCompleteDispatcher<TResult> implements OnCompleteListener<TResult> {
    public Executor executor;
    public final Object lock = new Object();
    public SuccessListener<TResult> listener;

    public OnCompleteDispatcher(Executor executor, SuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task3<TResult> task) {
        if (!task.isSuccessful() || task.isCanceled()) {
            return;
        }

        this.executor.execute(new Runnable() {
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });
    }
}
