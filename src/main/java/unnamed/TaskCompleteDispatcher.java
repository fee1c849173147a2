/*
 * A completion listener that ignores canceled and successful tasks. For any other task it posts a
 * runnable to the stored executor, and that runnable passes the task's exception to the failure
 * listener.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * 任务完成分发器。
 * 任务既未取消也未成功时，在指定的执行器上把异常交给失败监听器。
 */
public final class TaskCompleteDispatcher<TResult> implements OnCompleteListener<TResult> {

    public final Object lock = new Object();     // 同步锁对象

    public Executor executor;                    // 任务回调执行器
    public OnFailureListener listener;           // 失败回调监听器

    public TaskCompleteDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.listener = onFailureListener;
        this.executor = executor;
    }

    /**
     * 任务执行完成时触发；仅在任务失败时回调失败监听器。
     */
    @Override
    public final void onComplete(Task3<TResult> task) {
        // 如果任务已被取消或者任务执行成功，则直接返回
        if (task.isCanceled() || task.isSuccessful()) {
            return;
        }
        // 提交任务到执行器中，安全执行失败回调
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {   // 进入同步块保证线程安全性
                    // The listener is read under the lock when the runnable executes, not when the
                    // task completes, so a null value at that moment skips the callback.
                    if (listener != null) {
                        // 调用失败监听器处理异常情况
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
