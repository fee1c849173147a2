package unnamed;

import android.text.TextUtils;

public final class LogUtil
{

    public static boolean debugEnabled = true;

    public static int level;

    /**
     * Returns s unchanged when throwable is null or its message is empty; otherwise appends the
     * message, e.g. "load failed" with message "timeout" gives "load failed - timeout".
     */
    public static String formatMessage(String s, Throwable throwable)
    {
        if (throwable == null)
        {
            return s;
        }
        String s1 = throwable.getMessage();
        String s2 = s;
        if (!TextUtils.isEmpty(s1))
        {
            s2 = (new StringBuilder()).append(s).append(" - ").append(s1).toString();
        }
        return s2;
    }

    public static void debug(String s, String s1)
    {
        int currentLevel = level;
    }

    public static void info(String s, String s1)
    {
        int currentLevel = level;
    }

    public static void infoWithThrowable(String s, String s1, Throwable throwable)
    {
        // Only when debugging is off is the throwable's message folded into the text and
        // forwarded.
        if (!debugEnabled)
        {
            info(s, formatMessage(s1, throwable));
            return;
        }
        int currentLevel = level;
    }

    public static void warn(String s, String s1)
    {
        int currentLevel = level;
    }

    public static void error(String s, String s1)
    {
        int currentLevel = level;
    }

    public static void errorWithThrowable(String s, String s1, Throwable throwable)
    {
        // Only when debugging is off is the combined text forwarded, at warn level.
        if (!debugEnabled)
        {
            warn(s, formatMessage(s1, throwable));
            return;
        }
        int currentLevel = level;
    }

}
