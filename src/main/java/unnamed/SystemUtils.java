/*
 * Static wrappers that forward to a Cursor's notification URI and to ActivityManager's low-RAM
 * check.
 */
package unnamed;

import android.app.ActivityManager;
import android.database.Cursor;
import android.net.Uri;

public final class SystemUtils
{
  public static Uri getCursorNotificationUri(Cursor cursor)
  {
    return cursor.getNotificationUri();
  }
  
  public static boolean isLowRamDevice(ActivityManager am)
  {
    return am.isLowRamDevice();
  }
}
