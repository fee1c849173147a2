/*
 * Encrypts a UTF-8 string with an RSA public key given as an encoded X.509 key string. The input
 * is split into blocks that fit the key, and the ciphertext of each block is concatenated. Any
 * exception along the way makes the method return null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The encryptor of RSA.
 */
public final class RsaEncryptor {

	public static byte[] encrypt(String plainText, String publicKey) {
		ByteArrayOutputStream bos = null;
		byte[] result = null;
		try {
			byte[] publicKeyBytes = ByteCodec.decode(publicKey);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(keySpec);

			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);

			byte[] buffer = plainText.getBytes("UTF-8");
			int keySize = cipher.getBlockSize();
			if (keySize <= 0) {
				// PKCS#1 v1.5 padding takes 11 bytes of each modulus-sized block.
				keySize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8 - 11;
			}

			bos = new ByteArrayOutputStream();
			// Example: with a 2048-bit key and the fallback size, (2048+7)/8-11 = 245, so a
			// 600-byte input is encrypted as chunks of 245, 245 and 110 bytes.
			for (int i = 0; i < buffer.length; i += keySize) {
				int length = buffer.length - i < keySize ? buffer.length - i : keySize;
				bos.write(cipher.doFinal(buffer, i, length));
			}

			result = bos.toByteArray();
		} catch (Exception e) {
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

}
