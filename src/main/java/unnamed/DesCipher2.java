package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DESede/CBC 加解密工具，IV 固定为全零
 *
 */
public final class DesCipher2 {

    public static String transformation = "DESede/CBC/PKCS5Padding";

    /**
     * 使用DES加密
     * @param key 密钥
     * @param text 明文
     * @return 密文
     */
    public static String encrypt(String key, String text) {
        try {
            return ByteCodec.encode(encryptBytes(key, text.getBytes()));
        } catch (Exception e){
            // Ignored
        }

        return null;
    }

    /**
     * 使用DES加密
     * @param key 密钥
     * @param data 待加密数据
     * @return 加密数据
     */
    public static byte[] encryptBytes(String key, byte[] data){
        try {

            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[8]);

            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);

            return cipher.doFinal(data);
        } catch(Exception e){
            // Ignored
        }

        return null;
    }

    /**
     * 使用DES解密
     * @param key 密钥
     * @param text 密文
     * @return DES解密后数据
     */
    public static String decrypt(String key, String text) {
        try {
            return new String(decryptBytes(key, ByteCodec.decode(text)));
        } catch(Exception e){
            // Ignored
        }

        return null;
    }

    /**
     * 使用DES解密
     * @param key 密钥
     * @param data 待解密数据
     * @return 解密数据
     */
    public static byte[] decryptBytes(String key, byte[] data){

        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[8]);

            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

            return cipher.doFinal(data);
        } catch(Exception e){
            // Ignored
        }

        return null;
    }

}
