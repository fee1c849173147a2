/*
 * Formats one log record as text. The record holds a level letter, the local date and time with
 * zero-padded milliseconds, the thread name and tag in brackets, and then the message; the
 * throwable's stack trace follows when present. The shared INSTANCE holds no state.
 */
package unnamed;

import android.text.format.Time;
import android.util.Log;

public final class LogFormatter {
    public static final LogFormatter INSTANCE = new LogFormatter();

    public String format(int logLevel,
                  Thread thread,
                  long time,
                  String tag,
                  String msg,
                  Throwable thr) {

        // This is the millisecond within the second, padded below to three digits; for example, 7
        // becomes 007 and 42 becomes 042.
        long millisecond = time % 1000;

        Time t = new Time();
        t.set(time);

        StringBuilder sbt = new StringBuilder();
        sbt.append(levelName(logLevel)).append('/');
        sbt.append(t.format("%Y-%m-%d %H:%M:%S"));
        sbt.append('.');

        if (millisecond < 10) {
            sbt.append("00");
        } else if (millisecond < 100) {
            sbt.append('0');
        }

        sbt.append(millisecond);
        sbt.append(' ');
        sbt.append('[');

        // A null thread prints as N/A instead of failing.
        if (thread == null) {
            sbt.append("N/A");
        } else {
            sbt.append(thread.getName());
        }

        sbt.append(']');
        sbt.append('[');
        sbt.append(tag);
        sbt.append(']');
        sbt.append(' ');
        sbt.append(msg);
        sbt.append('\n');

        if (thr != null) {
            sbt.append("* Exception : \n");
            sbt.append(Log.getStackTraceString(thr));
            sbt.append('\n');
        }

        return sbt.toString();
    }

    public final String levelName(int value) {
        // Each level is a single bit. Any other value, including a combination of bits, maps to a
        // dash.
        switch (value) {
            case 1:
                return "V";
            case 2:
                return "D";
            case 4:
                return "I";
            case 8:
                return "W";
            case 16:
                return "E";
            case 32:
                return "A";
            default:
                return "-";
        }
    }
}
