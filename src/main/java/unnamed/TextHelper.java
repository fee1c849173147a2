/*
 * Static string helpers that hand the joining and concatenation of two strings to CryptoUtils2.
 */
package unnamed;

public abstract class TextHelper extends BaseHelper {
    public static String joinText(String left, String right) {
        return CryptoUtils2.join(left, right);
    }

    public static String concatText(String left, String right) {
        return CryptoUtils2.concat(left, right);
    }
}
