/*
 * Computes MD5 digests of strings as raw bytes or lowercase hex; md5 writes each digest byte
 * through toHex, and md5Short keeps the middle of that text.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具
 */
public class Md5Util {

    public static String toHex(byte b) {

        StringBuilder sb = new StringBuilder();
        // Recovers the unsigned byte value: for -1, 0x7F gives 127 and the sign adds 128, so the
        // result is 255, written "ff"; values below 16 get a leading zero.
        int value = (b & 0x7F) + (b < 0 ? (1 << 7) : 0);
        sb.append(value < 16 ? "0" : "");
        sb.append(Integer.toHexString(value).toLowerCase());

        return sb.toString();
    }

    public static String md5(String str) {
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {

            return null;
        }
        StringBuffer sb = new StringBuffer();
        messageDigest.update(str.getBytes());
        byte[] tb = messageDigest.digest();
        for (int i = 0; i < tb.length; i++) {
            sb.append(toHex(tb[i]));
        }
        return sb.toString();
    }

    public static byte[] md5Bytes(String s) {
        // Null or empty input, and any failure while hashing, yield null instead of a 16-byte
        // digest.
        if (!TextUtils.isEmpty(s)) {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(s.getBytes());
                return md5.digest();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static String md5Short(String str) {
        // Keeps hex characters 8 through 23, the middle 16 of the 32.
        return md5(str).subSequence(8, 24).toString();
    }

}
