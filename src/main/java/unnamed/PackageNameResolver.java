/*
 * Maps package names to app ids: "com.xiaomi.xmsf" gets a fixed id, and any other package is read
 * from the "pref_registered_pkg_names" preferences, giving null when absent. syncPackages hands an
 * UploadJob built with this resolver, code 4, the name, the list and the package name to the
 * service's OooOo0o.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.List;

public class PackageNameResolver implements UploadCallback {
    public final XMPushService service;

    public PackageNameResolver(XMPushService xMPushService) {
        this.service = xMPushService;
    }

    public static XMPushService getService(PackageNameResolver resolver) {
        return resolver.service;
    }

    public static String resolveAppId(PackageNameResolver resolver, String str) {
        return resolver.lookupAppId(str);
    }

    public final String lookupAppId(String str) {
        if ("com.xiaomi.xmsf".equals(str)) {
            return "XMSF_APP_ID";
        }

        return this.service.getSharedPreferences("pref_registered_pkg_names", 0).getString(str, null);
    }

    @Override
    public void syncPackages(final List<ConfigHolder> list, final String str, final String packageName) {
        this.service.OooOo0o(new UploadJob(this, 4, str, list, packageName));
    }
}
