/*
 * Wraps a LocationEngine built on the application context and serves location strings from it,
 * reusing the previous answer for calls made within one second.
 */
package unnamed;

import android.content.Context;

public class LocationClient {
    public Context context;
    public boolean started = true;
    public LocationEngine engine = null;
    public String lastResult;
    public long lastRequestTime = 0;

    public LocationClient(Context context) {
        try {
            if (context == null) {
                throw new IllegalArgumentException("Context参数不能为null");
            }
            this.context = context.getApplicationContext();
            this.engine = new LocationEngine();
            this.engine.init(this.context);
            SdkInitializer.init(this.context);
        } catch (Throwable e) {
            this.started = false;
            CoreUtil.reportException(e, "AMapLocationClient", "AMapLocationClient 1");
        }
    }

    public String getVersion() {
        return "1.5.2";
    }

    public void setApiKey(String key) {
        try {
            ApiKeyStore.setApiKey(key);
        } catch (Throwable e) {
            CoreUtil.reportException(e, "AMapLocationManager", "setApiKey");
        }
    }

    public void destroy() {
        if (this.engine != null) {
            this.engine.destroy();
        }
    }

    public String getLocation() throws Exception {
        String result = null;
        if (this.started) {
            // results are cached for one second
            if (CoreUtil.now() - lastRequestTime < 1000) {
                return lastResult;
            }
            String dStr = this.engine.getLocation(true);
            // The time is taken after the engine returns, so the one-second window starts when the
            // query finishes.
            lastRequestTime = CoreUtil.now();
            lastResult = result = dStr;
        }
        return result;
    }

    public byte[] getRawLocation() throws Exception {
        return engine.getRawLocation();
    }
}
