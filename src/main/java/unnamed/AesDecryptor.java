/*
 * Decrypts a hex-encoded AES-CTR ciphertext whose IV is carried in the same string after a
 * separator, using a hex-encoded key, and returns the plaintext decoded with the platform default
 * charset.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String aesCtrDecrypt(String key, String str) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Input is ciphertext hex, the separator, then IV hex; without the separator split[1]
        // throws ArrayIndexOutOfBoundsException, and the IV must be 16 bytes for AES.
        String[] split = str.split("%IV1%");
        byte[] cipherBytes = FormatUtils.hexToBytes(split[0]);
        byte[] ivBytes = FormatUtils.hexToBytes(split[1]);
        SecretKeySpec secretKeySpec = new SecretKeySpec(FormatUtils.hexToBytes(key), "AES");
        Cipher instance = Cipher.getInstance("AES/CTR/NoPadding");
        instance.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(ivBytes));
        return new String(instance.doFinal(cipherBytes));
    }
}
