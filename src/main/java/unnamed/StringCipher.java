/*
 * Contract for encrypting text or bytes and for decrypting text, each keyed by a secret string.
 */
package unnamed;

public interface StringCipher {
    String encryptText(String secret, String text);

    String encryptBytes(String secret, byte[] data);

    String decryptText(String secret, String data);
}
