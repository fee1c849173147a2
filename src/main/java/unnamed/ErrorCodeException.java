/*
 * Throwable whose message is looked up in the shared MESSAGES table by code; a code with no entry
 * gives an empty message and drops any suffix.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

public class ErrorCodeException extends Throwable {

    public static final SparseArray<String> MESSAGES = new SparseArray<>();

    public ErrorCodeException(int code) {
        this(code, null);
    }

    public static String buildMessage(int code, String suffix) {
        String base = ErrorCodeException.MESSAGES.get(code);
        if (TextUtils.isEmpty(base)) {
            return "";
        }

        // A suffix that is empty or the literal text null is left off; otherwise an entry timeout
        // with suffix 5s becomes timeout(5s).
        if (!TextUtils.isEmpty(suffix) && !suffix.equals("null")) {
            base = base + "(" + suffix + ")";
        }

        return base;
    }

    public ErrorCodeException(int code, String suffix) {
        super(buildMessage(code, suffix));
    }

    @Override
    public String toString() {
        return this.getMessage();
    }
}
