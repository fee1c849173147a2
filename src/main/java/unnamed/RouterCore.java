package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.alibaba.android.arouter.utils.PackageUtils;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The router core under RouterHub, handed on to the served ARouter. ARouter takes its route table
 * from the ARouter$$Root/Providers classes that it finds by scanning the APK's dex files, or, on a
 * later start of the same version, from the class names that its last scan left in its cache. The
 * cache is given the names of the generated table (the app's, from the route processor, and
 * arouter-api's own), so no scan is needed.
 */
public final class RouterCore {
    public static ILogger logger = new DefaultLogger(Consts.TAG);

    public static volatile boolean ready = false;

    public static final String[] ROUTE_TABLE = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"
    };

    public static boolean isRouterReady() {
        return ready;
    }

    public static boolean init(Application application) {
        application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLE))).commit();
        if (PackageUtils.isNewVersion(application)) {
            PackageUtils.updateVersion(application);
        }
        ARouter.init(application);
        ready = true;
        return true;
    }

    /**
     * ARouter.init has already started its interceptor service.
     */
    public static void afterInit() {
    }

    public static ARouter getRouterImpl() {
        return ARouter.getInstance();
    }

    public static void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }
}
