package unnamed;

import com.sydatra.ttcc.base.Baseapplicton;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the app's WeChat API object, registered under the WeChat app id. The app id is the
 * setting "app.wx.appid" (a system property, empty by default: the product's id is not in the
 * tree).
 */
public class WxPayManager {
    public static volatile WxPayManager instance;

    public IWXAPI wxApi;

    public static WxPayManager getInstance() {
        if (instance == null) {
            synchronized (WxPayManager.class) {
                if (instance == null) {
                    instance = new WxPayManager();
                }
            }
        }
        return instance;
    }

    public synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            String appId = System.getProperty("app.wx.appid", "");
            wxApi = WXAPIFactory.createWXAPI(Baseapplicton.getAppContext(), appId);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }
}
