/*
 * Lazily builds a single process-wide holder of two device identifiers. It reads the stored
 * primary and secondary ids, lets DeviceIdProvider resolve the final values from them, and
 * substitutes a clock-derived value when the secondary id resolves empty. It then hands both the
 * read and the resolved values to saveIds. The synchronized getter makes the first call do all of
 * this once; later calls return the cached holder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class DeviceIdHolder {

    public String primaryId;
    public String secondaryId;
    public static DeviceIdHolder instance;

    public static synchronized DeviceIdHolder getInstance() {
        if (null == instance) {
            instance = new DeviceIdHolder();
            Context mContext = AppContextHolder.getInstance().context;
            DeviceIdProvider provider = new DeviceIdProvider(mContext);
            // Both raw ids are read before resolving because each resolve call takes the pair, and
            // saveIds needs the raw values later.
            String primaryId = DeviceInfoProvider.getInstance(mContext).readPrimaryId();
            String secondaryId = DeviceInfoProvider.getInstance(mContext).readSecondaryId();
            instance.primaryId = provider.resolvePrimaryId(primaryId, secondaryId);
            instance.secondaryId = provider.resolveSecondaryId(primaryId, secondaryId);
            // 为空时使用时间戳十六进制的后10位代替
            if (TextUtils.isEmpty(instance.secondaryId)) {
                String timeStampHex = Long.toHexString(System.currentTimeMillis());
                // For example, a hex timestamp of "18c5a3f2b7e" has 11 characters and keeps its
                // last ten, "8c5a3f2b7e"; a string of ten or fewer characters is kept whole.
                instance.secondaryId =  timeStampHex.length() > 10 ? timeStampHex.substring(timeStampHex.length() - 10) : timeStampHex;
            }
            // Receives the raw ids as read and the final ids, including any timestamp fallback, so
            // both sets reach the provider.
            provider.saveIds(primaryId, secondaryId, instance.primaryId, instance.secondaryId);
        }
        return instance;
    }

}
