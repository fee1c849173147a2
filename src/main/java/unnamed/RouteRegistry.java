/*
 * Static shared tables for ARouter route groups, route metadata, provider instances and
 * interceptors. Most are plain HashMaps or an ArrayList with no locking, so concurrent writers
 * need outside synchronisation.
 */
package unnamed;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteRegistry {
    public static Map<String, Class<? extends IRouteGroup>> routeGroups = new HashMap<>();
    public static Map<String, RouteMeta> routeMetaByPath = new HashMap<>();

    public static Map<Class, IProvider> providers = new HashMap<>();

    public static Map<String, RouteMeta> routeMetaCache = new HashMap<>();

    /**
     * Keyed by interceptor priority; the map is given a format message for the case where two
     * interceptors share one priority.
     */
    public static Map<Integer, Class<? extends IInterceptor>> interceptorClasses =
            new UniqueKeyMap<>("More than one interceptors use same priority [%s]");
    public static List<IInterceptor> interceptors = new ArrayList<>();
}
