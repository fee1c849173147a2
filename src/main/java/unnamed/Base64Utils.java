package unnamed;

import android.util.Base64;

/**
 * Base64 text of the encrypted phone number, on one line (it goes into a request field).
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
