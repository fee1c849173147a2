package utils.qiniu;

import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.UrlSafeBase64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Qiniu upload settings: the buckets, each bucket's download domain (the public static
 * "<BUCKET>_DNAME" fields that UpLoadUtils reads by reflection), the upload manager and the
 * upload token, which is signed here on the client.
 * <p>
 * The keys, the upload host and the download domain are settings (system properties), empty by
 * default, so uploads can be pointed at a test server: "qiniu.access.key", "qiniu.secret.key",
 * "qiniu.up.host" (host[:port], plain http; empty: Qiniu's own hosts over https) and
 * "qiniu.domain" (base URL ending in "/"; a file's URL is base + bucket + "/" + key).
 */
public class QinNiusYunUtils {

    // Bucket names; UpLoadUtils maps "love<name>" to the field <NAME>_DNAME.
    public static final String ICON = "loveimage";
    public static final String AUDIO = "loveaudio";
    public static final String VIDEO = "lovevideo";
    public static final String ALBUM = "lovealbum";

    public static final String IMAGE_DNAME = domain(ICON);
    public static final String AUDIO_DNAME = domain(AUDIO);
    public static final String VIDEO_DNAME = domain(VIDEO);
    public static final String ALBUM_DNAME = domain(ALBUM);

    /** Lifetime of an upload token, in seconds. */
    public static final long TOKEN_LIFETIME = 3600;

    public static volatile QinNiusYunUtils instance;

    public UploadManager uploadManager;

    public static QinNiusYunUtils getInstance() {
        if (instance == null) {
            synchronized (QinNiusYunUtils.class) {
                if (instance == null) {
                    instance = new QinNiusYunUtils();
                }
            }
        }
        return instance;
    }

    public static String domain(String bucket) {
        String base = System.getProperty("qiniu.domain", "");
        return TextUtils.isEmpty(base) ? "" : base + bucket + "/";
    }

    public synchronized UploadManager uploadManager() {
        if (uploadManager == null) {
            String host = System.getProperty("qiniu.up.host", "");
            if (TextUtils.isEmpty(host)) {
                uploadManager = new UploadManager();
            } else {
                uploadManager = new UploadManager(new Configuration.Builder()
                        .zone(new FixedZone(new String[]{host}))
                        .useHttps(false)
                        .build());
            }
        }
        return uploadManager;
    }

    /**
     * An upload token for the bucket: accessKey:sign:policy, where policy is the URL-safe Base64
     * of {"scope":bucket,"deadline":now + TOKEN_LIFETIME} and sign the URL-safe Base64 of its
     * HMAC-SHA1 with the secret key.
     */
    public String getToken(String bucket) {
        String accessKey = System.getProperty("qiniu.access.key", "");
        String secretKey = System.getProperty("qiniu.secret.key", "");
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME;
        String policy = UrlSafeBase64.encodeToString("{\"scope\":\"" + bucket + "\",\"deadline\":" + deadline + "}");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // SecretKeySpec refuses an empty key; HMAC pads keys with zeros, so one zero byte signs as
            // the empty key would.
            byte[] key = secretKey.isEmpty() ? new byte[1] : secretKey.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            String sign = UrlSafeBase64.encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
            return accessKey + ":" + sign + ":" + policy;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
