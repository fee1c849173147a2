package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signature: the MD5 of the plain concatenation the caller builds, as 32 lowercase hex
 * digits. The other names are the same signature under the names the callers use.
 */
public class SignUtils {

    public static String sign(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getSign(String content) {
        return sign(content);
    }

    public static String createSign(String content) {
        return sign(content);
    }

    public static String generateSign(String content) {
        return sign(content);
    }

    public static String generate(String content) {
        return sign(content);
    }

    public static String makeSign(String content) {
        return sign(content);
    }

    public static String md5(String content) {
        return sign(content);
    }

    public static String md5Code(String content) {
        return sign(content);
    }

    public static String getMD5Code(String content) {
        return sign(content);
    }

    public static String getMd5Code(String content) {
        return sign(content);
    }
}
