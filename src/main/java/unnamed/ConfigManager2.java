/*
 * Process-wide holder for one AppConfig, created lazily by getInstance. config stays null until
 * setConfig is called.
 */
package unnamed;

public class ConfigManager2 {
    public static volatile ConfigManager2 instance = null;
    public AppConfig config;

    public static ConfigManager2 getInstance() {
        // Double-checked locking: the volatile field plus the second check inside the lock keep
        // concurrent first calls from creating two instances.
        if (instance == null) {
            synchronized (ConfigManager2.class) {
                if (instance == null) {
                    instance = new ConfigManager2();
                }
            }
        }
        return instance;
    }

    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }
}
