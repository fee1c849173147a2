/*
 * Adapts a FlushTask into a Runnable that, when run, passes the task's owner to TaskRunner.flush.
 */
package unnamed;

public class ForwardingRunnable implements Runnable{
    public final FlushTask target;

    public ForwardingRunnable(FlushTask target) {
        this.target = target;
    }

    @Override
    public void run() {
        TaskRunner.flush(this.target.owner);
    }

}
