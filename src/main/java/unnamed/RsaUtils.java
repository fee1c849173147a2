package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the platform's public key: the screens encrypt the phone number before asking for an
 * SMS code. The key comes as base64 X.509 (line breaks allowed); encryption is RSA/ECB/PKCS1Padding.
 */
public class RsaUtils {

    public static PublicKey getPublicKey(String base64Key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] der = Base64.decode(base64Key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public static PublicKey parsePublicKey(String base64Key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return getPublicKey(base64Key);
    }

    public static PublicKey loadPublicKey(String base64Key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return getPublicKey(base64Key);
    }

    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
