/*
 * Rounds an int up to the nearest power of two.
 */
package unnamed;

public final class BitUtil {
    public static int nextPowerOfTwo(final int value) {
        // For 5, the 4 has 29 leading zeros, so 1 << 3 gives 8.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
