/*
 * Encrypts or decrypts a string with DES, using the raw bytes of the key string as the key.
 * Encryption takes the input as UTF-8 text and returns the cipher bytes as a ByteCodec string.
 * Decryption reverses that. Any exception makes the method return null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {
    public static String desCrypt(int mode, String input, String key) {
        String result;
        try {
            SecretKeySpec myDesKey = new SecretKeySpec(key.getBytes(),"DES");
            Cipher myCipher = Cipher.getInstance("DES");
            myCipher.init(mode, myDesKey);
            byte[] inputBuffer;
            if (mode == Cipher.DECRYPT_MODE) {
                inputBuffer = ByteCodec.decode(input);
            } else {
                inputBuffer = input.getBytes("UTF-8");
            }
             byte output[] = myCipher.doFinal(inputBuffer);
            if (mode == Cipher.DECRYPT_MODE) {
                 result = new String(output);
            } else {
                 result = ByteCodec.encode(output);
            }
         } catch (Exception exception) {
             return null;
        }
        return result;
    }
}
