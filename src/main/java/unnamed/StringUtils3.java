/*
 * Static helpers for strings, encoding and the platform: null and blank checks, map and
 * system-property lookups with defaults, stack-trace capture, SHA-1 hex hashing and
 * gzip-then-Base64 packing. Platform methods are reached through reflection. Nearly every helper
 * swallows exceptions and returns a default, null or "" instead of throwing.
 */
package unnamed;

import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils3 {
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static File getExternalStorageDir() {
        try {
            // The method name is decoded at run time and invoked reflectively on Environment as a
            // static no-argument method; any lookup or call failure returns null.
            String methodName = new String(StringDecoder.decode("Z2V0RXh0ZXJuYWxTdG9yYWdlRGlyZWN0b3J5"));
            return (File) Environment.class.getMethod(methodName, new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Captures the full printed trace, causes included, as one string.
     */
    public static String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    public static String mapValueOr(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        // A key that is present but mapped to null also yields the default.
        String val = map.get(key);
        return val == null ? defaultValue : val;
    }

    /**
     * True for null, empty or whitespace-only text; for example, " \t" is blank and " a" is not.
     */
    public static boolean isBlank(String str) {
        if (str != null) {
            int length = str.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(str.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // android.os.SystemProperties is hidden from apps, so get(key, default) is reached
            // through reflection; any failure yields defaultValue.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class, String.class}).invoke(null, new Object[]{key, defaultValue});
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean equalsNullSafe(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        } else {
            return str1.equals(str2);
        }
    }

    public static boolean isPrintable(String str) {
        // Bytes come from the platform default charset. Control bytes 0 to 31 and 127 fail, while
        // bytes above 127 are negative as Java bytes and pass. A null str throws.
        for (byte b : str.getBytes()) {
            if ((b >= (byte) 0 && b <= (byte) 31) || b >= Byte.MAX_VALUE) {
                return false;
            }
        }
        return true;
    }

    public static String sha1Hex(String username) {
        try {
            // Blank input and any hashing error give null instead of a digest.
            if (isBlank(username)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(username.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                // Each byte becomes two lowercase hex digits, so the result is always 40
                // characters.
                hexString.append(String.format("%02x", new Object[]{Byte.valueOf(messageDigest[i])}));
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Output is a 4-byte little-endian count of source's characters, then the gzip data, Base64
     * encoded URL-safe. E.g. "abc" starts with 03 00 00 00. Failure gives "".
     */
    public static String compressWithLength(String source) {
        try {
            // The prefix is source.length(), the UTF-16 char count, not the UTF-8 byte count
            // written below.
            byte[] bytesLength = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(source.length()).array();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(source.length());
            GZIPOutputStream zipOutputStream = new GZIPOutputStream(outputStream);
            zipOutputStream.write(source.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so toByteArray below sees complete data.
            zipOutputStream.close();
            outputStream.close();
            byte[] bytes = new byte[(outputStream.toByteArray().length + 4)];
            System.arraycopy(bytesLength, 0, bytes, 0, 4);
            System.arraycopy(outputStream.toByteArray(), 0, bytes, 4, outputStream.toByteArray().length);
            // URL_SAFE without NO_WRAP lets Android insert line breaks into the output, unlike
            // compressToBase64.
            return Base64.encodeToString(bytes, Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Blank input gives "". NO_WRAP keeps line breaks out of the output.
     */
    public static String compressToBase64(String str) {
        if (isBlank(str)) {
            return "";
        }
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(str.getBytes("utf-8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            byte[] buf = new byte[1024];
            while (true) {
                // Copies in 1024-byte chunks until read returns -1 at the end of the array.
                int read = bais.read(buf, 0, 1024);
                if (read == -1) {
                    break;
                }
                gzip.write(buf, 0, read);
            }
            gzip.flush();
            // close writes the gzip trailer before the bytes are taken.
            gzip.close();
            byte[] reta = out.toByteArray();
            out.flush();
            out.close();
            bais.close();
            return new String(Base64.encode(reta, Base64.NO_WRAP));
        } catch (Exception e) {
            return "";
        }
    }
}
