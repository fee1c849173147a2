/*
 * Keeps one process-wide ServiceRegistry, created lazily by the first getInstance call, together
 * with a key-to-AnalyticsConfigs map and a ServiceConfig. Because the map is static, every
 * instance stores into and reads from the same entries through putEntry, getEntry and
 * getEntryKeys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ServiceRegistry {

    public static volatile ServiceRegistry INSTANCE;
    public static Map<String, AnalyticsConfigs> entries = new HashMap<String, AnalyticsConfigs>();
    public ServiceConfig config = new ServiceConfig();

    public static ServiceRegistry getInstance(){
        // The unsynchronized read of the volatile field skips locking once an instance exists.
        if (INSTANCE == null){
            createInstance();
        }
        return INSTANCE;
    }

    /**
     * Rechecks under the class lock, so concurrent first callers end up constructing only one
     * instance.
     */
    public static synchronized void createInstance() {
        if (INSTANCE == null)
            INSTANCE = new ServiceRegistry();
    }

    public AnalyticsConfigs getEntry(String key){
        // Returns null when no entry was stored for the key.
        return entries.get(key);
    }

    public void putEntry(String key, AnalyticsConfigs entry){
        entries.put(key, entry);
    }

    public Set<String> getEntryKeys(){
        // HashMap's keySet is a live view, so later putEntry calls show up in it, and removing
        // from it removes the entries.
        return entries.keySet();
    }

    public ServiceConfig getConfig(){
        return config;
    }
}
