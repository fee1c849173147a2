/*
 * Builds the encrypted device-information body and related identifiers. buildDeviceInfoPayload
 * writes twenty length-prefixed string fields through writeField, compresses them and encrypts the
 * start with the app's public key; buildEncryptedPayload instead uses a fresh AES key wrapped by
 * that public key. createTimestampId and buildSignature give a timestamp id and a digest over the
 * API key, the truncated timestamp and an SDK key. The create and build methods catch failures and
 * return null or an empty string instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class DeviceInfoEncoder {

    public static String createTimestampId() {
        String timeStamp = null;
        try {
            String originTimeStamp = String.valueOf(System.currentTimeMillis());
            // Drops the last two digits, inserts a 1 and re-appends the final digit, keeping the
            // length: 1234567890123 becomes 12345678901 + 1 + 3 = 1234567890113.
            String cutTimeStamp = originTimeStamp.substring(0, originTimeStamp.length() - 2);
            String flagTimeStamp = originTimeStamp.substring(originTimeStamp.length() - 1);
            timeStamp = cutTimeStamp + "1" + flagTimeStamp;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static String buildSignature(Context context, String timestamp, String sdkkey) {
        String signature = null;

        try {
            // Cutting the last three characters turns a 13-digit millisecond id into whole
            // seconds, e.g. 1234567890113 gives 1234567890; a null or too-short timestamp throws
            // and null is returned.
            String temp = ApiKeyStore.getApiKey(context) + ":" + timestamp.substring(0, timestamp.length() - 3) + ":" + sdkkey;
            signature = ConnectionUtils.digest(temp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return signature;
    }

    public static void writeField(ByteArrayOutputStream buffer, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                // Strings over 255 bytes get the length byte -1 (0xFF) while their full bytes are
                // still written, so 0xFF marks an oversize field rather than giving its length.
                BinaryUtils.writeField(buffer, (byte) (value.getBytes().length > 255 ? -1 : value.getBytes().length), BinaryUtils.toBytes(value));
            } else {
                // Null and empty values both become a zero-length field, so every call adds
                // exactly one slot.
                BinaryUtils.writeField(buffer, (byte) 0, new byte[0]);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static byte[] buildDeviceInfoPayload(Context context) {
        try {

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            // Fields are positional: each writeField call adds a slot even for empty placeholders,
            // so inserting or removing a call shifts every later field.
            String key = ApiKeyStore.getKey(context);
            writeField(buffer, key);

            writeField(buffer, "");

            String imei = ApiKeyStore.getImei(context);
            if (imei == null) {
                imei = "";
            }
            writeField(buffer, imei);

            String oaid = ApiKeyStore.getOaid(context);
            writeField(buffer, oaid);

            writeField(buffer, "");

            writeField(buffer, "");

            writeField(buffer, "");


            String androidVersion = ApiKeyStore.getAndroidVersion(context);
            writeField(buffer, androidVersion);

            String deviceName = ApiKeyStore.getDeviceName(context);
            writeField(buffer, deviceName);

            String systemVersionInt = String.valueOf(Build.VERSION.SDK_INT);
            writeField(buffer, systemVersionInt);

            writeField(buffer, "");
            writeField(buffer, "");

            String width = ApiKeyStore.getScreenWidth(context) + "";
            writeField(buffer, width);

            String height = ApiKeyStore.getScreenHeight(context) + "";
            writeField(buffer, height);

            writeField(buffer, "");

            String uuid = ApiKeyStore.getUuid(context);
            writeField(buffer, uuid);

            writeField(buffer, "");

            writeField(buffer, "");

            writeField(buffer, "");

            writeField(buffer, "");

            byte[] payload = buffer.toByteArray();

            // Compression is done before encryption, because encrypted bytes do not compress.
            byte[] compressed = BinaryUtils.compress(payload);

            PublicKey publicKey = BinaryUtils.getPublicKey(context);

            byte[] result;
            // 只对前 117 字节做公钥加密（得到 128 字节），其余部分原样拼接在后
            if (compressed.length > 117) {

                // The 117/128 split fits a 1024-bit RSA key with PKCS#1 v1.5 padding (128 − 11 =
                // 117); the copies below require the ciphertext to be exactly 128 bytes.
                byte[] firstChunk = new byte[117];
                System.arraycopy(compressed, 0, firstChunk, 0, firstChunk.length);

                byte[] encrypted = ConnectionUtils.encryptWithPublicKey(firstChunk, publicKey);

                byte[] data1 = encrypted;

                byte[] data2 = new byte[compressed.length - 117];
                System.arraycopy(compressed, 117, data2, 0, data2.length);

                // For 300 compressed bytes the result is 300 + 128 − 117 = 311 bytes: 128 bytes of
                // ciphertext, then the 183 plain bytes from offset 117.
                byte[] combined = new byte[compressed.length + 128 - 117];
                System.arraycopy(data1, 0, combined, 0, 128);
                System.arraycopy(data2, 0, combined, 128, data2.length);

                result = combined;
            } else {
                // Inputs of 117 bytes or fewer are encrypted whole, so the result is just the
                // ciphertext.
                byte[] encrypted = ConnectionUtils.encryptWithPublicKey(compressed, publicKey);
                result = encrypted;
            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String buildEncryptedPayload(Context context, byte[] data) {
        try {
            // 加密
            byte[] encryptedData = BinaryUtils.compress(encryptWithRandomKey(context, data));

            // Here compression follows encryption, the reverse of buildDeviceInfoPayload; the
            // encoded string is returned, or an empty string on any failure.
            if (encryptedData != null) {
                return ConnectionUtils.encode(encryptedData);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    public static byte[] encryptWithRandomKey(Context context, byte[] payload)
            throws CertificateException, InvalidKeySpecException, NoSuchAlgorithmException, NullPointerException, IOException, InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        // A new 256-bit AES key is made on every call, so two calls on the same payload give
        // different output.
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        if (keyGen == null) {
            return null;
        }
        keyGen.init(256);
        SecretKey secretKey = keyGen.generateKey();

        byte[] aesKey = secretKey.getEncoded();

        PublicKey publicKey = BinaryUtils.getPublicKey(context);
        if (publicKey == null) {
            return null;
        }

        // Only the short AES key goes through the public key, avoiding its block-size limit, while
        // the payload of any length goes through AES.
        byte[] encryptedAesKey = ConnectionUtils.encryptWithPublicKey(aesKey, publicKey);
        byte[] encryptedPayload = ConnectionUtils.aesEncrypt(aesKey, payload);
        // Output is the wrapped key followed by the AES ciphertext with no length field, so a
        // reader must know the public-key ciphertext size to split them.
        byte[] result = new byte[encryptedAesKey.length + encryptedPayload.length];

        System.arraycopy(encryptedAesKey, 0, result, 0, encryptedAesKey.length);
        System.arraycopy(encryptedPayload, 0, result, encryptedAesKey.length, encryptedPayload.length);

        return result;
    }

}
