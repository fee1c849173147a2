/*
 * Holds four Config slots, one per analytics kind, each set and read through its own accessor
 * pair; getConfig routes a kind name to the matching getter. The slots start null, because the
 * constructor ignores its argument, and stay null until their setter is called.
 */
package unnamed;

public class AnalyticsConfigs {
    public Config maintConfig;
    public Config operConfig;
    public Config diffPrivacyConfig;
    public Config preinsConfig;

    /**
     * The string argument is unused, so every Config field starts as null.
     */
    public AnalyticsConfigs(String str) {
    }

    public void setDiffPrivacyConfig(Config config) {
        this.diffPrivacyConfig = config;
    }

    public Config getMaintConfig() {
        return this.maintConfig;
    }

    /**
     * Matching is exact and case-sensitive on "oper", "maint", "diffprivacy" and "preins". A null
     * str throws NullPointerException at the first equals call. An unknown name is logged and
     * returns null, the same result as a known name whose setter was never called, so a null
     * result does not tell the two cases apart.
     */
    public Config getConfig(String str) {
        if (str.equals("oper")) {
            return getOperConfig();
        }
        if (str.equals("maint")) {
            return getMaintConfig();
        }
        if (str.equals("diffprivacy")) {
            return getDiffPrivacyConfig();
        }
        if (str.equals("preins")) {
            return getPreinsConfig();
        }
        Logger2.log("hmsSdk", "HiAnalyticsInstData.getConfig(type): wrong type: " + str);
        return null;
    }

    public void setMaintConfig(Config config) {
        this.maintConfig = config;
    }

    public Config getOperConfig() {
        return this.operConfig;
    }

    public Config getPreinsConfig() {
        return this.preinsConfig;
    }

    public void setOperConfig(Config config) {
        this.operConfig = config;
    }

    public void setPreinsConfig(Config config) {
        this.preinsConfig = config;
    }

    public Config getDiffPrivacyConfig() {
        return this.diffPrivacyConfig;
    }
}
