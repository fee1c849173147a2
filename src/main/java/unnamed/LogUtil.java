/*
 * Static logging helpers that share two static settings, debugEnabled and level. The throwable
 * variants build their text with formatMessage and pass it to info or warn, but only when
 * debugEnabled is false. The single-message methods and the debugEnabled branch only read level
 * into a local and return.
 */
package unnamed;

import android.text.TextUtils;

public final class LogUtil
{

    /**
     * Starts true, so the throwable variants skip forwarding until this is set to false.
     */
    public static boolean debugEnabled = true;

    /**
     * Shared by every method; they read it into a local variable and do nothing more with it.
     */
    public static int level;

    /**
     * Returns message unchanged when throwable is null or its message is empty; otherwise appends
     * the throwable's message, e.g. "load failed" with message "timeout" gives "load failed - timeout".
     */
    public static String formatMessage(String message, Throwable throwable)
    {
        if (throwable == null)
        {
            return message;
        }
        String throwableMessage = throwable.getMessage();
        String result = message;
        if (!TextUtils.isEmpty(throwableMessage))
        {
            result = (new StringBuilder()).append(message).append(" - ").append(throwableMessage).toString();
        }
        return result;
    }

    public static void debug(String tag, String message)
    {
        int currentLevel = level;
    }

    public static void info(String tag, String message)
    {
        int currentLevel = level;
    }

    public static void infoWithThrowable(String tag, String message, Throwable throwable)
    {
        // The throwable's text reaches info only on this branch.
        if (!debugEnabled)
        {
            info(tag, formatMessage(message, throwable));
            return;
        }
        int currentLevel = level;
    }

    public static void warn(String tag, String message)
    {
        int currentLevel = level;
    }

    public static void error(String tag, String message)
    {
        int currentLevel = level;
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable)
    {
        // Forwards to warn rather than error, so a combined message from this path goes through
        // the warn method.
        if (!debugEnabled)
        {
            warn(tag, formatMessage(message, throwable));
            return;
        }
        int currentLevel = level;
    }

}
