package com.sydatra.ttcc.bean;

/**
 * @Note 全局配置
 * Holds the config that StartActivity loads at launch, for the whole process. It is not persisted,
 * so it is null until that request has succeeded.
 */
public class Global {
    private static BaseBean globalConfig;

    public static BaseBean getGlobalConfig() {
        return globalConfig;
    }

    public static void setGlobalConfig(BaseBean globalConfig) {
        Global.globalConfig = globalConfig;
    }

    /**
     * The config's isOnline flag: 1 keeps the full checks (location, diamond prices), 0 relaxes
     * them. Before the config has loaded it answers 1, so no check is skipped.
     */
    public static int isOnline() {
        return globalConfig == null ? 1 : globalConfig.getIsOnline();
    }
}
