/*
 * Turns a string into a base-36 filename key built from its MD5 digest.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5KeyGenerator implements FileNameGenerator {
    /**
     * Generate MD5 key as a base-36 string.
     */
    @Override
    public String hash(String imageUri) {
        // The string is turned into bytes with the platform default charset, so the key depends on
        // that charset.
        byte[] md5 = this.md5(imageUri.getBytes());
        // The digest bytes are read as a signed two's-complement number, and abs keeps a minus
        // sign out of the key.
        BigInteger bi = new BigInteger(md5);
        return bi.abs().toString(36);
    }

    public final byte[] md5(byte[] content) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(content);
            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.error(e);
            return null;
        }
    }
}
