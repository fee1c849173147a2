package unnamed;

import android.util.Base64;

/**
 * Base64 text of keys and cipher output (used by RsaEncryptor, DesCipher, DesCipher2).
 */
public final class ByteCodec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
