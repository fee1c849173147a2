/*
 * Static shortcuts that read and write push configuration values. Each call fetches the
 * ServiceRegistry singleton and, for all but one method, its config object. Nothing is cached in
 * this class; every method passes straight through to the registry.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Declared abstract and holding only static methods, it is used without creating an instance.
 */
public abstract class PushConfigAccessor {

    public static String getAppKey() {
        return ServiceRegistry.getInstance().getConfig().getAppKey();
    }

    public static void setAppSecret(String appSecret) {
        ServiceRegistry.getInstance().getConfig().setAppSecret(appSecret);
    }

    public static int getSdkVersionCode() {
        return ServiceRegistry.getInstance().getConfig().getSdkVersionCode();
    }

    public static String getAppToken() {
        return ServiceRegistry.getInstance().getConfig().getAppToken();
    }

    public static String getAppPackage() {
        return ServiceRegistry.getInstance().getConfig().getAppPackage();
    }

    public static int getAppVersionCode() {
        return ServiceRegistry.getInstance().getConfig().getAppVersionCode();
    }

    public static String getRegId() {
        return ServiceRegistry.getInstance().getConfig().getRegId();
    }

    /**
     * Unlike the other methods, this returns the registry's own entry keys rather than anything
     * from the config object.
     */
    public static Set<String> getAliases() {
        return ServiceRegistry.getInstance().getEntryKeys();
    }

    public static void setAlias(String alias) {
        ServiceRegistry.getInstance().getConfig().setAlias(alias);
    }

    public static void setTopic(String topic) {
        ServiceRegistry.getInstance().getConfig().setTopic(topic);
    }

    public static String getAppId() {
        return ServiceRegistry.getInstance().getConfig().getAppId();
    }

    public static String getUserAccount() {
        return ServiceRegistry.getInstance().getConfig().getUserAccount();
    }

    public static Context getContext() {
        return ServiceRegistry.getInstance().getConfig().getContext();
    }
}
