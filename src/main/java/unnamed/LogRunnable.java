/*
 * Deferred task that passes one record's level, tag and message, with the dispatcher's own tag, to
 * the dispatcher's listener.
 */
package unnamed;

public final class LogRunnable implements Runnable {
    public final LogDispatcher dispatcher;
    public final LogRecord record;

    public LogRunnable(LogDispatcher dispatcher, LogRecord record) {
        this.dispatcher = dispatcher;
        this.record = record;
    }

    @Override
    public final void run() {
        LogDispatcher dispatcher1 = this.dispatcher;
        dispatcher1.listener.onLog(LogDispatcher.getTag(dispatcher1), this.record.getLevel(), this.record.getTag(), this.record.getMessage());
    }
}
