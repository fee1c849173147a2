/*
 * Base for Runnable tasks: run calls the subclass's execute and then tells the listener through
 * onTaskDone, unless the thread was interrupted before or after execute.
 */
package unnamed;

public abstract class ThreadTask implements Runnable {

    public TaskListener listener;

    public interface TaskListener {
        void onTaskDone(ThreadTask task);
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            // 检查中断
            if (Thread.interrupted()) {
                return;
            }
            execute();
            // execute执行完，还需要检查中断
            if (Thread.interrupted()) {
                return;
            }
            if (listener != null) {
                listener.onTaskDone(this);
            }
        } catch (Throwable e) {
            // Anything thrown by execute or by the listener is reported and printed, and it does
            // not propagate out of run.
            CrashReporter.reportThrowable(e, "ThreadTask", "run");
            e.printStackTrace();
        }
    }


}
