/*
 * Forwards a task's completion to a TaskCompleteCallback by posting the call to the given
 * executor. The callback therefore runs on whichever thread the executor chooses, not on the
 * thread that completed the task.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTaskListener<TResult> implements OnCompleteListener<TResult> {
    public final Object mLock = new Object();
    public Executor mExecutor;
    public TaskCompleteCallback<TResult> mListener;

    public ExecutorTaskListener(Executor executor, TaskCompleteCallback<TResult> registration) {
        mListener = registration;
        mExecutor = executor;
    }

    @Override
    public final void onComplete(final Task3<TResult> task) {
        mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                // Calls are made under mLock, so completions delivered at the same time reach the
                // callback one at a time; a null mListener drops the result.
                synchronized (mLock) {
                    if (mListener != null) {
                        mListener.onComplete(task);
                    }
                }
            }
        });
    }
}
