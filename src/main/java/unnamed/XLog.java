package unnamed;

import android.util.Log;

/**
 * An utility class to log messages.
 */
public final class XLog {

  /**
   * This is above every android.util.Log priority (VERBOSE 2 to ASSERT 7), so nothing logs until
   * level is lowered.
   */
  private static final int DEFAULT_LEVEL = 10;

  public static boolean enabled = false;
  public static String TAG = "[XUpdate]";
  public static int level = DEFAULT_LEVEL;
  public static ErrorCallback printer = new AndroidLogger();

  /**
   * <p> Logs messages with level {@link Log#DEBUG}. </p>
   * @param msg the message that be printed
   */
  public static void debug(String msg) {
    if (isLoggable(Log.DEBUG)) {
      printer.onError(Log.DEBUG, TAG, msg, null);
    }
  }

  /**
   * <p> Logs messages with level {@link Log#ERROR}. </p>
   * @param throwable the exception message that be printed
   */
  public static void error(Throwable throwable) {
    if (isLoggable(Log.ERROR)) {
      printer.onError(Log.ERROR, TAG, null, throwable);
    }
  }

  /**
   * Checks whether the priority of log is loggable.
   * @param priority is a int value used to compare the level of logging
   * @return {@code true} or {@code false}
   */
  public static boolean isLoggable(int priority) {
    // All three must hold: a printer is set, enabled is true, and priority is at least level.
    return (printer != null)
        && (enabled)
        && (priority >= level);
  }
}
