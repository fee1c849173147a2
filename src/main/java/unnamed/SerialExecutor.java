package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor.
 */
public class SerialExecutor implements Executor {
    public Runnable active;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Takes the next wrapped task, or null when the queue is empty; a null leaves active null, so
     * the next execute starts work at once.
     */
    public synchronized void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }

    /**
     * Suppose A and B are submitted. A is queued and, with nothing active, is handed to the
     * wrapped executor; B is queued and waits, because active is A. When A finishes, its wrapper
     * polls B; when B finishes, the poll returns null.
     */
    @Override
    public synchronized void execute(final Runnable runnable) {
        this.tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // Running this in finally means the next task still runs even when runnable
                    // throws.
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // Starts work only when nothing is active. Otherwise the running task's finally block
        // picks up the new task later.
        if (this.active == null) {
            scheduleNext();
        }
    }
}
