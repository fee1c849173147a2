/*
 * Null check that throws NullPointerException carrying the given message, and otherwise returns
 * the argument so it can be used inline.
 */
package unnamed;

public final class Preconditions3 {

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
