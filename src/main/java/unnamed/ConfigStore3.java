/*
 * Keeps one ConfigStore3 per package name, created lazily as a PackageConfigStore under a shared
 * lock so that concurrent first calls build only one.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class ConfigStore3 {
    public static final Map<String, ConfigStore3> instances = new HashMap<String, ConfigStore3>();
    public static final Object lock = new Object();

    public abstract void load(InputStream inputStream);


    public abstract String getString(String name);

    public static ConfigStore3 getInstance(Context context) {

        // The application context is preferred so the cached store does not hold an Activity; when
        // it is null, the given context is used.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {

            context = applicationContext;
        }

        synchronized (lock) {
            ConfigStore3 propertyStore = (ConfigStore3) instances.get(context.getPackageName());
            if (propertyStore == null) {
                propertyStore = new PackageConfigStore(context);
                instances.put(context.getPackageName(), propertyStore);
            }
            return propertyStore;
        }
    }
}
