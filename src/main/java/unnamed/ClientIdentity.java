package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.UUID;

/**
 * 客户端标识管理器。
 * 
 * 单例，持有应用上下文，负责生成并持久化设备 UUID、缓存设备标识对，
 * 并为指定的标识组件创建设备标识凭证。
 */
public class ClientIdentity {

    /**
     * Created on the first getInstance call, under the class lock. Its context stays null until
     * init is called.
     */
    public static ClientIdentity instance;
    public Context context;

    /**
     * 设备标识提供者。
     * 
     * 按给定的 appId 与 appKey 从 DeviceInfoHelper 读取各类设备标识，
     * 并声明当前可用的标识来源。
     */
    public static class Credentials extends DeviceIdProvider2 {

        /**
         * Both values are passed unchanged to every DeviceInfoHelper call, so one instance answers
         * for a single appId/appKey pair.
         */
        public String appId;
        public String appKey;

        /**
         * @param appId 第一个标识组件
         * @param appKey 第二个标识组件
         */
        public Credentials(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        /**
         * @return 缓存中的设备标识符
         */
        @Override
        public String getCachedUdid() {
            return DeviceInfoHelper.getUdid(appId, appKey);
        }

        /**
         * @param id 要编码的原始标识符字符串
         * @return 编码后的标识符字符串
         */
        @Override
        public String encodeId(String id) {
            return CryptFactory.getInstance().encryptString(id);
        }

        /**
         * @return 缓存中的 IMEI
         */
        @Override
        public String getCachedImei() {
            return DeviceInfoHelper.getImei(appId, appKey);
        }

        /**
         * @return 缓存中的序列号
         */
        @Override
        public String getCachedSn() {
            return DeviceInfoHelper.getSn(appId, appKey);
        }

        /**
         * 确定当前设备可用的标识符来源。
         * 
         * 通过位掩码构造标识符源类型：
         * - 位0 (0x00000001): 序列号(SN)可用性
         * - 位1 (0x00000002): 统一设备标识符(UDID)可用性  
         * - 位2 (0x00000004): 国际移动设备识别码(IMEI)可用性
         * 
         * @return 包含可用标识符源的位掩码整数，如果没有可用标识符则返回0
         */
        @Override
        public int getIdSource() {
            // Each check sets its bit on its own. IMEI and SN present without UDID gives 4 | 1 =
            // 5, and all three give 7.
            int i = 0;
            if (DeviceInfoHelper.isImeiPresent(this.appId, this.appKey)) {
                i |= 4;
            }
            if (DeviceInfoHelper.isUdidPresent(this.appId, this.appKey)) {
                i |= 2;
            }
            if (DeviceInfoHelper.isSnAvailable(this.appId, this.appKey)) {
                i |= 1;
            }
            return i;
        }
    }

    /**
     * 获取单例实例。
     * @return ClientIdentity单例实例
     */
    public static ClientIdentity getInstance() {
        // 同步块确保多线程环境下的安全初始化
        synchronized (ClientIdentity.class) {
            if (instance == null) {
                instance = new ClientIdentity();
            }
        }
        return instance;
    }

    /**
     * @param part1 第一个组件
     * @param part2 第二个组件
     * @return 处理后的字符串
     */
    public String encode(String part1, String part2) {
        return TextHelper.joinText(part1, part2);
    }

    /**
     * 为指定的标识组件创建设备标识凭证。
     * @param part1 第一个标识组件
     * @param part2 第二个标识组件
     * @return 由当前上下文得到的设备标识条目
     */
    public NamedEntry newCredentials(String part1, String part2) {
        // Passes the context stored by init, which is null if init has not run yet.
        return new Credentials(part1, part2).getDeviceId(context);
    }

    /**
     * 获取设备 UUID，缺失时生成新的 UUID 并持久化。
     * @param enabled 为 false 时直接返回空字符串
     * @return 设备 UUID，未启用时返回空字符串
     */
    public String getDeviceId(boolean enabled) {
        if (enabled) {
            // Lookup order is the in-memory token, then the "uuid" key of the "global_v2"
            // preferences, then a new random UUID written back under that same file and key.
            String appToken = PushConfigAccessor.getAppToken();
            // 内存中没有时从首选项读取
            if (TextUtils.isEmpty(appToken)) {
                // A UUID string has 36 characters including 4 hyphens, so a generated value is 32
                // hex characters.
                appToken = PreferenceStore.getString(this.context, "global_v2", "uuid", "");
                // 首选项中也没有时生成新值
                if (TextUtils.isEmpty(appToken)) {
                    // 生成去掉连字符的 UUID
                    appToken = UUID.randomUUID().toString().replace("-", "");
                    // 持久化到首选项
                    PreferenceStore.putString(this.context, "global_v2", "uuid", appToken);
                }
                // 写回内存配置
                PushConfigAccessor.setAlias(appToken);
            }
            // A non-empty in-memory token is returned as is. setAlias runs only on the fallback
            // path.
            return appToken;
        }
        return "";
    }

    /**
     * @param data 第一个参数
     * @param apiKey 第二个参数
     * @return 处理后的字符串
     */
    public String decode(String data, String apiKey) {
        return TextHelper.concatText(data, apiKey);
    }

    /**
     * 获取设备标识对，配置中没有时重新加载并缓存。
     * @param key 第一个标识组件
     * @param data 第二个标识组件
     * @return 标识对，校验不通过时返回两个空字符串
     */
    public Pair<String, String> loadAccount(String key, String data) {
        // On a failed check nothing is read or cached, and the result is two empty strings, never
        // null.
        if (DeviceInfoHelper.isValid(key, data)) {
            // 首先检查服务配置中是否已存在
            String appId = ServiceRegistry.getInstance().getConfig().getAppId();
            String appKey = ServiceRegistry.getInstance().getConfig().getAppKey();
            // Both must be non-empty. If only one is set, both are reloaded and overwritten.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                return new Pair<>(appId, appKey);
            }
            // 重新加载
            Pair<String, String> ids = DeviceIdLoader.loadIds(this.context);
            // 缓存到服务配置
            ServiceRegistry.getInstance().getConfig().setAppId((String) ids.first);
            // The loaded pair is cached as returned. If either part is empty, the next call
            // reloads again.
            ServiceRegistry.getInstance().getConfig().setAppKey((String) ids.second);
            return ids;
        }
        return new Pair<>("", "");
    }

    /**
     * @param key 第一个参数
     * @param defaultValue 第二个参数
     * @return 结果字符串
     */
    public String getSetting(String key, String defaultValue) {
        return BaseHelper.getSetting(this.context, key, defaultValue);
    }

    public String getSettingOrDefault(String key, String defaultValue) {
        return BaseHelper.getSettingOrDefault(this.context, key, defaultValue);
    }

    /**
     * 设置 Android 上下文。
     * @param context Android 上下文
     */
    public void init(Context context) {
        // 仅在尚未设置上下文时才存储
        if (this.context == null) {
            // The first non-null context is kept, and later calls cannot replace it. Passing null
            // leaves the field open for a later call.
            this.context = context;
        }
    }
}
