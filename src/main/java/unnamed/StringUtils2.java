/*
 * Static string helpers: SHA-1 and MD5 digests as hex text, nickname masking, character checks,
 * random alphanumeric text, UTF-8 conversion, and joining arrays, collections or iterators with a
 * separator. Hashing encodes text through getUtf8Bytes, which falls back to the platform default
 * charset. Null and empty handling differs from method to method, so check each one before relying
 * on it.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils2 {

    public static String sha1(String text) {
        if (text == null) {
            return null;
        }
        // If the algorithm is unavailable, the input itself is returned rather than a digest.
        String sha1 = text;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA1");
            digest.update(getUtf8Bytes(text));
            // %040X pads the unsigned digest to 40 uppercase hex digits, keeping the leading zeros
            // that BigInteger alone would drop.
            text = String.format("%1$040X", new BigInteger(1, digest.digest()));
            sha1 = text;
        } catch (NoSuchAlgorithmException ignored) {
        }
        return sha1;
    }

    public static String md5(String text) {
        // Null or empty text gives an empty string. sha1, by contrast, returns null for null and
        // hashes an empty string.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String md5 = text;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(getUtf8Bytes(text));
            // Produces 32 uppercase hex digits, zero-padded.
            text = String.format("%1$032X", new BigInteger(1, digest.digest()));
            md5 = text;
        } catch (NoSuchAlgorithmException ignored) {
        }
        return md5;
    }

    public static byte[] getUtf8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str.getBytes();
        }
    }

    public static String md5Bytes(byte[] bytes) {
        String md5 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
            md5 = String.format("%1$032X", new BigInteger(1, digest.digest()));
        } catch (Exception ignored) {
        }
        // Lowercase, unlike md5. On any failure the result is an empty string.
        return md5.toLowerCase();
    }

    /**
     * Replaces every index-th character with an asterisk. If index is zero, negative or longer
     * than the text, it becomes length/3 clamped to 1..3. For example, "abcdefgh" with index 0
     * gives step 2 and returns "a*c*e*g*".
     */
    public static String mask(String nick, int index) {
        StringBuilder maskNick = new StringBuilder();
        if (TextUtils.isEmpty(nick)) {
            return "";
        }
        int length = nick.length();
        if (index <= 0 || length < index) {
            int step = length / 3;
            if (step <= 1) {
                step = 1;
            }
            index = step;
            if (step > 3) {
                index = 3;
            }
        }
        // With index 1, every character is masked, because (i+1)%1 is always 0.
        for (int i = 0; i < length; i++) {
            if ((i + 1) % index == 0) {
                maskNick.append("*");
            } else {
                maskNick.append(nick.charAt(i));
            }
        }
        return maskNick.toString();
    }

    /**
     * Only characters above 127 fail the check. Null and empty input return true.
     */
    public static boolean isAscii(String hexStr) {
        if (hexStr != null) {
            for (int i = 0; i < hexStr.length(); i++) {
                char ch = hexStr.charAt(i);
                if (ch < Character.MIN_VALUE || ch > 127) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True only when every character equals the first. A single character counts as repeated, and
     * null or empty gives false.
     */
    public static boolean isRepeatedChar(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        char firstChar = str.charAt(0);
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) != firstChar) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAlphanumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Null or empty returns false before matching. The pattern is compiled anew on each call.
        return Pattern.compile("^[A-Za-z0-9]+$").matcher(str).matches();
    }

    /**
     * Draws from 62 characters using a fresh Random. A count of zero or less gives an empty
     * string.
     */
    public static String randomAlphanumeric(int count) {
        String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            sb.append(base.charAt(random.nextInt(base.length())));
        }
        return sb.toString();
    }

    public static String utf8String(byte[] bytes) {
        // Null or empty input gives null, not an empty string.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    public static String joinArray(Object[] array, String separator) {
        if (array == null) {
            return null;
        }
        return joinArrayRange(array, separator, 0, array.length);
    }

    public static String joinArrayRange(Object[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        }
        if (separator == null) {
            separator = "";
        }
        // endIndex is exclusive, and an empty or reversed range gives an empty string. Neither
        // index is checked against the array length.
        int bufSize = endIndex - startIndex;
        if (bufSize <= 0) {
            return "";
        }
        // Capacity is estimated from the first element's text length (16 if it is null) plus the
        // separator length, times the element count. For example, 3 elements with first "ab" and
        // separator "," reserve 9.
        StringBuffer buf = new StringBuffer(bufSize * ((array[startIndex] == null ? 16 : array[startIndex].toString().length()) + separator.length()));
        for (int i = startIndex; i < endIndex; i++) {
            // Separators go only between elements. Null elements add no text but keep their
            // separators, so [a, null, b] with "," gives "a,,b".
            if (i > startIndex) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    public static String joinCollection(Collection<?> collection, String separator) {
        if (collection == null) {
            return null;
        }
        return joinIterator(collection.iterator(), separator);
    }

    /**
     * A null separator joins the elements with nothing between them.
     */
    public static String joinIterator(Iterator<?> iterator, String separator) {
        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return "";
        }
        Object first = iterator.next();
        // A single element is returned directly without building a buffer, and a lone null gives
        // an empty string.
        if (!iterator.hasNext()) {
            return first == null ? "" : first.toString();
        }
        StringBuffer buf = new StringBuffer(256);
        if (first != null) {
            buf.append(first);
        }
        while (iterator.hasNext()) {
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

}
