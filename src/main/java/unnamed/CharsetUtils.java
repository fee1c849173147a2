/*
 * Converts between strings and byte arrays in a named charset, returning null for null input and
 * turning an unsupported charset name into an IllegalStateException from createEncodingException;
 * the UTF-8 helpers delegate to the general pair.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class CharsetUtils {
    
    public static IllegalStateException createEncodingException(String charsetName, UnsupportedEncodingException e) {
        // The original exception appears only in the message text and is not attached as the
        // cause.
        return new IllegalStateException(charsetName + ": " + e);
    }
    
    public static byte[] encodeString(String string, String charsetName) {
        if (string == null) {
            return null;
        }
        try {
            return string.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw createEncodingException(charsetName, e);
        }
    }
    
    public static byte[] toUtf8Bytes(String string) {
        return encodeString(string, "UTF-8");
    }
    
    public static String decodeString(byte[] bytes, String charsetName) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw createEncodingException(charsetName, e);
        }
    }
    
    public static String toUtf8String(byte[] bytes) {
        return decodeString(bytes, "UTF-8");
    }
}
