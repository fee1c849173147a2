/*
 * Recomputes the ticker's next run time from its strategy and, while the ticker is visible, active
 * and not stopped, reschedules itself on the ticker's executor.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ScheduledRefresh extends TickerTask {
    public ScheduledRefresh(Ticker ticker) {
        super(ticker);
        return;
    }

    @Override
    public void refresh() {
        long delay = this.ticker.strategy.getDelay(this.ticker.buffer);
        if (delay >= 0) {
            // For example, uptime 10000 and delay 500 give nextRunTime 10500.
            this.ticker.nextRunTime = SystemClock.uptimeMillis() + delay;
            if ((this.ticker.isVisible()) && (this.ticker.active) && (!this.ticker.stopped)) {
                // Removing first keeps only one queued copy of this task.
                this.ticker.executor.remove(this);
                this.ticker.scheduledFuture = this.ticker.executor.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
            // Only at the last index, count minus one, with tasks pending, is a message queued for
            // nextRunTime.
            if ((!this.ticker.pendingTasks.isEmpty()) && (this.ticker.getIndex() == (this.ticker.strategy.getCount() - 1))) {
                 this.ticker.handler.sendEmptyMessageAtTime(this.ticker.getMessageWhat(), this.ticker.nextRunTime);
            }
        } else {
            // A negative delay deactivates the ticker and marks no next run.
            this.ticker.nextRunTime = Long.MIN_VALUE;
            this.ticker.active = false;
        }
        if ((this.ticker.isVisible()) && (!this.ticker.handler.hasMessages(-1))) {
            // Time 0 precedes any current uptime; hasMessages prevents stacking duplicate -1
            // messages.
            this.ticker.handler.sendEmptyMessageAtTime(-1, 0);
        }
        return;
    }
}
