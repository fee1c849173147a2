/*
 * Encrypts bytes with XXTEA. xxteaEncrypt pads the data to a multiple of BLOCK_SIZE, packs data
 * and key into little-endian 32-bit words through bytesToInts, mixes the words in place, and
 * unpacks them little-endian.
 */
package unnamed;

public final class Xxtea {
    /**
     * Constant added to sum once per cycle.
     */
    private static final int DELTA = 0x9E3779B9;
    private static final int BASE_ROUNDS = 6;
    /**
     * Padding unit in bytes, equal to one 32-bit word.
     */
    public static int BLOCK_SIZE = 4;

    // XXTEA encryption of the data after padding it to a whole number of blocks.
    public static byte[] xxteaEncrypt(byte[] data, byte[] key) {
        // Empty input is returned as is, without padding.
        if (data.length == 0) {
            return data;
        }
        // One to BLOCK_SIZE bytes are always added, each holding the pad count. For example, 5
        // bytes get 3 bytes of value 3 (8 in total), and 8 bytes get a full block of four 4s (12).
        int padCount = BLOCK_SIZE - data.length % BLOCK_SIZE;
        int paddedLen = (data.length / BLOCK_SIZE + 1) * BLOCK_SIZE;
        byte[] padded = new byte[paddedLen];
        System.arraycopy(data, 0, padded, 0, data.length);
        for (int i = data.length; i < paddedLen; i++) {
            padded[i] = (byte) padCount;
        }
        int[] v = bytesToInts(padded);
        int[] k = bytesToInts(key);
        int n = v.length - 1;
        // A single word (n == 0), from 1 to 3 input bytes, skips mixing and is output padded only.
        if (n > 0) {
            int[] expanded;
            // Keys shorter than 16 bytes are zero-extended to four words; the (p & 3) ^ e index
            // never reaches words beyond the fourth.
            if (k.length < 4) {
                expanded = new int[4];
                System.arraycopy(k, 0, expanded, 0, k.length);
            } else {
                expanded = k;
            }
            int y = v[n];
            // Cycle count is 6 + 52/(n+1), e.g. 2 words give 6 + 26 = 32 cycles.
            int q = BASE_ROUNDS + 52 / (n + 1);
            int sum = 0;
            while (q-- > 0) {
                sum += DELTA;
                int e = (sum >>> 2) & 3;
                int p;
                for (p = 0; p < n; p++) {
                    int next = v[p + 1];
                    // Mixes each word with y (its already-updated left neighbour), its right
                    // neighbour, sum and the key word picked by (p & 3) ^ e.
                    y = ((((y >>> 5) ^ (next << 2)) + ((next >>> 3) ^ (y << 4))) ^ ((next ^ sum) + (y ^ expanded[(p & 3) ^ e]))) + v[p];
                    v[p] = y;
                }
                int first = v[0];
                // The last word wraps around, using v[0] as its right neighbour; p equals n here.
                y = ((((y >>> 5) ^ (first << 2)) + ((first >>> 3) ^ (y << 4))) ^ ((first ^ sum) + (y ^ expanded[(p & 3) ^ e]))) + v[n];
                v[n] = y;
            }
        }
        byte[] out = new byte[v.length << 2];
        for (int j = 0; j < out.length; j++) {
            out[j] = (byte) ((v[j >>> 2] >>> ((j & 3) << 3)) & 255);
        }
        return out;
    }

    public static int[] bytesToInts(byte[] in) {
        // Packs 4 bytes per int, little-endian; a trailing partial word is zero-filled, so 5 bytes
        // give 2 ints.
        int[] out = new int[(in.length + 3) >>> 2];
        for (int i = 0; i < in.length; i++) {
            out[i >>> 2] |= (in[i] & 255) << ((i & 3) << 3);
        }
        return out;
    }
}
