package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times for display.
 */
public class DateFormatter {

    /**
     * A time in seconds since the epoch as "yyyy-MM-dd HH:mm"; 0 or less gives "".
     */
    public static String formatTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The same as {@link #formatTime(long)}. */
    public static String format(long seconds) {
        return formatTime(seconds);
    }

    /** A time in ms since the epoch in the given pattern (e.g. "MM-dd HH:mm"). */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Today's date as "yyyy-MM-dd".
     */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The same for seconds given as text; text that is no number gives "".
     */
    public static String formatTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return formatTime(Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
