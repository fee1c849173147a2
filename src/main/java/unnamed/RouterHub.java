package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.ILogger;

public final class RouterHub {
    public volatile static RouterHub                   instance = null;

    public volatile static boolean initialized = false;

    public static ILogger logger;

    public static boolean isInitialized() {
        return RouterCore.isRouterReady();
    }

    public static RouterHub getInstance() {
        if (!initialized) {
            throw new InitException("ARouter::Init::Invoke init(context) first!");
        } else {
            if (instance == null) {
                synchronized (RouterHub.class) {
                    if (instance == null) {
                        instance = new RouterHub();
                    }
                }
            }
            return instance;
        }
    }

    public static void init2(Application application) {
        if (!initialized) {
            logger = RouterCore.logger;
            logger.info("ARouter::", "ARouter init start.");
            initialized = RouterCore.init(application);

            if (initialized) {
               RouterCore.afterInit();
            }

            RouterCore.logger.info("ARouter::", "ARouter init over.");
        }
    }

    /**
     * Build postcard by path and default group
     */
    public Postcard build(String path) {
        return RouterCore.getRouterImpl().build(path);
    }

    /**
     * Build postcard and navigation.
     *
     * @param mContext    Activity and so on.
     * @param postcard    route meta.
     * @param requestCode startActivityForResult's param.
     * @param callback    cb.
     */
    public Object navigation(Context mContext, Postcard postcard, int requestCode, NavigationCallback callback) {
        return RouterCore.getRouterImpl().navigation(mContext, postcard, requestCode, callback);
    }

    /**
     * Inject services by annotation.
     */
    public void inject(Object thiz) {
        RouterCore.inject(thiz);
    }

    /**
     * Build postcard and navigation
     *
     * @param clazz Target service class
     * @return instance of service.
     */
    public <T> T getService( Class<? extends T> clazz) {
        return RouterCore.getRouterImpl().navigation(clazz);
    }
}
