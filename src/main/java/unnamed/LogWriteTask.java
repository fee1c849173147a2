/*
 * Appends one timestamped, tagged log line and its optional throwable to LogCollector's shared
 * list. When the list grows past 20000 entries it trims the oldest lines, then flushes the list
 * through LogCollector if writing is enabled.
 */
package unnamed;

import android.util.Pair;

import java.util.Date;

public class LogWriteTask implements Runnable {

    private final String message;
    private final Throwable throwable;
    private final LogCollector logger;

    public LogWriteTask(LogCollector logger, String message, Throwable throwable) {
        this.logger = logger;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        LogCollector.getLines().add(new Pair<>(String.format("%1$s %2$s %3$s ", LogCollector.getDateFormat().format(new Date()),
                LogCollector.getTag(logger), message), throwable));
        if (LogCollector.getLines().size() > 20000) {
            // Trims to 50 below the cap for headroom: at 20001 lines, 51 are dropped from the
            // front, which leaves 19950 plus the note added below.
            int oversize = LogCollector.getLines().size() - 20000 + 50;
            for (int i = 0; i < oversize; i++) {
                try {
                    // The size check and the swallowed exception keep the loop going if the list
                    // empties partway.
                    if (LogCollector.getLines().size() > 0) {
                        LogCollector.getLines().remove(0);
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
            LogCollector.getLines().add(new Pair<String, Throwable>(String.format("%1$s %2$s %3$s ", LogCollector.getDateFormat().format(new Date()),
                    LogCollector.getTag(logger), "flush " + oversize + " lines logs."), null));
        }
        try {
            if (!LogConfig.isWriteEnabled()) {
                LogCollector.getTag(logger);
                return;
            }
            LogCollector.flush(logger);
        } catch (Exception e) {
            LogCollector.getTag(logger);
        }
    }
}
