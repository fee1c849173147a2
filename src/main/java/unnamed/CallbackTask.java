/*
 * Scheduler task identified by the tag it was built with; running it calls cancel2 on the stored
 * NotificationHelper with the stored code.
 */
package unnamed;

public final class CallbackTask extends TaskScheduler.BaseTask {
    public final String tag;
    public final NotificationHelper handler;
    public final int code;

    public CallbackTask(String tag, NotificationHelper handler, int code) {
        this.tag = tag;
        this.handler = handler;
        this.code = code;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public void run() {
        this.handler.cancel2(this.code);
    }
}
