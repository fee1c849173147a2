/*
 * Forwards an Android service's lifecycle to one ApsCore built on the application context.
 * onCreate loads configuration into the core and initialises it. onBind lets the core read the
 * binding intent and returns a Messenger on the core's handler, so clients reach the core through
 * messages. onDestroy sends that handler a message, and failures in onCreate and onDestroy are
 * reported instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public final class ServiceCore
{
  public ApsCore apsCore = null;
  public Context context = null;
  public Messenger messenger = null;
  
  public ServiceCore(Context appContext)
  {
    this.context = appContext.getApplicationContext();
    this.apsCore = new ApsCore(this.context);
  }

  public final IBinder onBind(Intent intent)
  {
    this.apsCore.readIntent(intent);
    this.apsCore.processIntent(intent);
    // Each bind replaces the stored messenger with a new one on the same handler.
    this.messenger = new Messenger(this.apsCore.getHandler());
    return this.messenger.getBinder();
  }

  public final void onCreate()
  {
    try
    {
      ApsCore.loadConfig();
      this.apsCore.config = CacheUtils.getConfig();
      this.apsCore.settings = CacheUtils.getSettings();
      this.apsCore.init();
      return;
    }
    catch (Throwable e)
    {
      ErrorReporter2.report(e, "ApsServiceCore", "onCreate");
    }
  }

  public final void onDestroy()
  {
    try
    {
      if (this.apsCore != null)
        this.apsCore.getHandler().sendEmptyMessage(11);
      return;
    }
    catch (Throwable e)
    {
      ErrorReporter2.report(e, "ApsServiceCore", "onDestroy");
    }
  }
}
