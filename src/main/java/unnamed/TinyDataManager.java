/*
 * Keeps one process-wide instance that holds named UploadCallback entries and turns event data
 * into ConfigHolder items for upload. uploadPushData uses the context's package name as both
 * package and app id and calls uploadChannelItem. That method builds a tagged ConfigHolder and
 * hands it to uploadDataItem, which validates it, fills in a missing id and the package name, and
 * passes it to FileLockGuard.upload. The upload methods do not use the registered uploaders;
 * getDefaultUploader only picks one by key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报低频小量数据的入口
 *
 */
public class TinyDataManager {
    public static volatile TinyDataManager sInstance;

    public Map<String, UploadCallback> uploaders = new HashMap<String, UploadCallback>();

    public final Context context;

    public TinyDataManager(Context context) {
        this.context = context;
    }

    public static TinyDataManager getInstance(Context context) {
        if (context == null) {
            Logger4.warn("[TinyDataManager]:mContext is null, TinyDataManager" +
                    ".getInstance(Context) failed.");
            return null;
        }
        // Double-checked locking: the outer check skips the lock once the instance is set, and the
        // inner check under the class lock stops two racing threads from each creating one.
        // volatile makes the published object visible to other threads. Later calls ignore their
        // context argument.
        if (sInstance  == null) {
            synchronized(TinyDataManager.class) {
                if (sInstance == null) {
                    sInstance = new TinyDataManager(context);
                }
            }
        }
        return sInstance;
    }

    public UploadCallback getDefaultUploader() {
        // The push-channel uploader takes precedence over the HTTP one; the result is null when
        // neither key is registered.
        UploadCallback uploader = uploaders.get("UPLOADER_PUSH_CHANNEL");
        if (uploader != null) {
            return uploader;
        }

        uploader = uploaders.get("UPLOADER_HTTP");
        if (uploader != null) {
            return uploader;
        }

        return null;
    }

    public Map<String, UploadCallback> getUploaders() {
        return uploaders;
    }

    /**
     * 声明上报区域
     *
     * @param uploader 上传数据的方式
     * @param provider 命名空间，作为key-value的关键字
     */
    public void addUploader(UploadCallback uploader, String provider) {
        if (uploader == null) {
            Logger4.warn("[TinyDataManager]: please do not add null mUploader to " +
                    "TinyDataManager.");
            return;
        }
        if (TextUtils.isEmpty(provider)) {
            Logger4.warn("[TinyDataManager]: can not add a provider from unkown " +
                    "resource.");
            return;
        }
        // An uploader already stored under the same provider key is replaced.
        getUploaders().put(provider, uploader);
    }

    /**
     * Push channel mode.
     * @param eventId event id
     * @param eventName event name
     * @param eventTime event time
     * @param content event content
     * @return true if uploadChannelItem ok.
     */
    public boolean uploadPushData(String eventId, String eventName, long eventTime, String content) {
        return uploadChannelItem(context.getPackageName(), context.getPackageName(), eventId, eventName, eventTime, content);
    }

    public boolean uploadDataItem(ConfigHolder dataItem, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            Logger4.error("pkgName is null or empty, upload ClientUploadDataItem failed.");
            return false;
        }
        boolean isInvalid = IdGenerator2.isInvalidItem(dataItem, false);
        if (isInvalid) {
            return false;
        }
        // An id is generated only when missing, so an id set by the caller is kept.
        if (TextUtils.isEmpty(dataItem.getId())) {
            dataItem.setId(IdGenerator2.generateId());
        }
        dataItem.setPackageName(packageName);
        FileLockGuard.upload(context, dataItem);
        return true;
    }

    public final boolean uploadChannelItem(String pkgName, String appId, String eventId, String eventName, long eventTime, String content) {
        ConfigHolder dataItem = new ConfigHolder();
        dataItem.setEventId(eventId);
        dataItem.setEventName(eventName);
        dataItem.setEventTime(eventTime);
        dataItem.setContent(content);
        dataItem.setFromSdk(true);
        // Every item built here is marked as coming from the SDK with this fixed category before
        // it is validated.
        dataItem.setCategory("push_sdk_channel"); // category.
        dataItem.setAppId(appId);
        return uploadDataItem(dataItem, pkgName);
    }
}
