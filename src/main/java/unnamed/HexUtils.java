/*
 * Formats bytes as uppercase hexadecimal and exposes a debug flag.
 */
package unnamed;

import android.content.Context;

public class HexUtils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * The context is ignored; the result is the DebugFlags constant.
     */
    public static boolean isEnabled(Context context) {
        return DebugFlags.IS_MAC_ADDRESS_EXCHANGE_LOG_ENABLED;
    }

    /**
     * Masks each byte with 255 so negatives are not sign-extended, then emits the high and low
     * nibbles; byte -1 prints FF.
     */
    public static String toHexString(byte[] buffer, int offset, int length) {
        StringBuilder stringBuilder = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            int i2 = buffer[offset + i] & 255;
            stringBuilder.append(HEX_DIGITS[i2 >> 4]);
            stringBuilder.append(HEX_DIGITS[i2 & 15]);
        }
        return stringBuilder.toString();
    }
}
