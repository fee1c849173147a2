package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Global access to a scheduled executor pointing to the main thread.
 */
public final class MainExecutor {
  /**
   * Lazily created executor that schedules its tasks on a handler of the main looper.
   */
  public static volatile ScheduledExecutorService instance;

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built executor,
   * and the recheck under the lock stops racing threads from creating two.
   */
  public static ScheduledExecutorService getInstance() {
    if (instance != null) {
      return instance;
    }

    synchronized (MainExecutor.class) {
      if (instance == null) {
        instance = new MainThreadScheduledExecutor(new Handler(Looper.getMainLooper()));
      }
    }

    return instance;
  }
}
