/*
 * Gates log messages behind a master switch plus separate info and debug switches; each message is
 * prefixed with TAG and separator.
 */
package unnamed;

public class DebugLog {
    public static String TAG = "MCS";

    public static boolean infoEnabled = true;

    public static boolean debugEnabled = true;

    public static String separator = "-->";

    /**
     * Master switch, checked by both info and debug together with their own flag.
     */
    public static boolean enabled = true;

    public static void info(String msg) {
        if (!infoEnabled || !enabled) return;

        // The line is built but not output anywhere
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        sb.append(separator);
        sb.append(msg);
    }


    public static void debug(String msg) {
        if (!debugEnabled || !enabled) return;

        // The line is built but not output anywhere
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        sb.append(separator);
        sb.append(msg);
    }

    /**
     * Sets the master and both level switches together, so a later call with true re-enables every
     * level.
     */
    public static void setEnabled(boolean b) {
        enabled = b;
        infoEnabled = b;
        debugEnabled = b;
    }
}
