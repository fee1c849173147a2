/*
 * Implements the RC4 stream cipher: ksaInit runs the key schedule over sBox, and nextKeystreamByte
 * produces the keystream bytes that the static helpers XOR with the data. Each helper call builds
 * a fresh instance and runs initKey, then resetIndices, so no state is shared between calls.
 * Because XOR with the same keystream is its own inverse, the same call both encrypts and
 * decrypts.
 */
package unnamed;

public class Rc4Cipher {
    public int innerIndex = 0;
    public int outerIndex = 0;
    public int lastJ = -666;

    public byte[] sBox = new byte[256];

    /**
     * Java bytes are signed, so -1 becomes 255; the results index sBox and must stay within
     * 0..255.
     */
    public static int toUnsigned(byte b) {
        return b < 0 ? b + 256 : b;
    }

    public static void swap(byte[] arr, int i, int j) {
        byte tmp = arr[i];
        arr[i] = arr[j];
        arr[j] = tmp;
    }

    /**
     * Builds key material from the bytes of imei, one '_' byte, and then the token's bytes in the
     * platform default charset.
     */
    public static byte[] buildSeedBytes(String imei, String token) {
        byte[] imeiBytes = ByteUtils.toBytes(imei);
        byte[] tokenBytes = token.getBytes();

        byte[] seeds = new byte[imeiBytes.length + 1 + tokenBytes.length];

        for (int i = 0; i < imeiBytes.length; ++i) {
            seeds[i] = imeiBytes[i];
        }

        seeds[imeiBytes.length] = (byte) '_';

        for (int i = 0; i < tokenBytes.length; ++i) {
            seeds[imeiBytes.length + 1 + i] = tokenBytes[i];
        }

        return seeds;
    }

    public static byte[] rc4CryptWithKey(byte[] key, String data) {
        byte[] dataBytes = ByteUtils.toBytes(data);
        return rc4Crypt(key, dataBytes);
    }

    public static byte[] rc4Crypt(byte[] key, byte[] data) {
        byte[] res = new byte[data.length];

        Rc4Cipher rc4 = new Rc4Cipher();
        rc4.initKey(key);
        // The reset is required because the key schedule leaves outerIndex at 256 and innerIndex
        // at its final j, whereas keystream generation must start with both at 0.
        rc4.resetIndices();
        for (int i = 0; i < data.length; ++i) {
            res[i] = (byte) (data[i] ^ rc4.nextKeystreamByte());
        }

        return res;
    }

    /**
     * Checks that start through start+len lies inside data. With inPlace, the result overwrites
     * those bytes of data and data itself is returned; otherwise a new array of len bytes is
     * returned. For example, start 4 and len 3 on 10 bytes yield a 3-byte array.
     */
    public static byte[] rc4CryptRange(byte[] key, byte[] data, boolean inPlace, int start,
                                       int len) {
        if (start < 0 || start > data.length || start + len > data.length) {
            throw new IllegalArgumentException("start = " + start + " len = " + len);
        }
        byte[] res;
        int curPos;
        if (!inPlace) {
            res = new byte[len];
            curPos = 0;
        } else {
            res = data;
            curPos = start;
        }

        Rc4Cipher rc4 = new Rc4Cipher();
        rc4.initKey(key);
        rc4.resetIndices();
        for (int i = 0; i < len; ++i) {
            res[curPos + i] = (byte) (data[start + i] ^ rc4.nextKeystreamByte());
        }

        return res;
    }

    /**
     * Runs the first l rounds of the key schedule, where l is 256 for the full schedule. For a
     * shorter run, lastJ holds the j that round l would compute, without applying that round's
     * swap.
     */
    public final void ksaInit(int l, byte[] key, boolean log) {
        int keyLen = key.length;

        for (int i = 0; i < 256; ++i) {
            sBox[i] = (byte) i;
        }

        innerIndex = 0;
        outerIndex = 0;
        for (; outerIndex < l; ++outerIndex) {
            innerIndex =
                (innerIndex + toUnsigned(sBox[outerIndex]) + toUnsigned(key[outerIndex % keyLen]))
                    % 256;
            swap(sBox, outerIndex, innerIndex);
        }

        if (l != 256) {
            lastJ =
                (innerIndex + toUnsigned(sBox[l]) + toUnsigned(key[l % keyLen])) % 256;
        }

        if (log) {

            int logStart = 0;
            StringBuilder logString = new StringBuilder();
            logString.append("S_").append(l - 1).append(":");
            for (int i = logStart; i <= l; ++i) {
                logString.append(" ").append(toUnsigned(sBox[i]));
            }
            logString.append("   j_").append(l - 1).append("=").append(innerIndex)
                .append("   j_").append(l).append("=").append(lastJ)
                .append("   S_").append(l - 1).append("[j_").append(l - 1).append("]=")
                .append(toUnsigned(sBox[innerIndex]))
                .append("   S_").append(l - 1).append("[j_").append(l).append("]=")
                .append(toUnsigned(sBox[lastJ]));

            if (sBox[1] != 0) {
                logString.append("   S[1]!=0");
            }

            Logger4.info(logString.toString());
        }
    }

    public final void initKey(byte[] key) {
        ksaInit(256, key, false);
    }

    /**
     * Standard generation step: advance i, add S[i] to j, swap S[i] and S[j], then output S[(S[i]
     * + S[j]) mod 256].
     */
    public byte nextKeystreamByte() {
        outerIndex = (outerIndex + 1) % 256;
        innerIndex = (innerIndex + toUnsigned(sBox[outerIndex])) % 256;

        swap(sBox, outerIndex, innerIndex);

        byte keyStreamByte = sBox[(toUnsigned(sBox[outerIndex]) + toUnsigned(
            sBox[innerIndex])) % 256];

        return keyStreamByte;
    }

    public final void resetIndices() {
        this.innerIndex = 0;
        this.outerIndex = 0;
    }
}
