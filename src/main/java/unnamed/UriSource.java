/*
 * An abstract source that reports a length. fromUri builds a UriSizeSource for the given uri on
 * API 19 and later, and returns null on older versions.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public abstract class UriSource {

    /**
     * The parent argument is accepted but not stored.
     */
    public UriSource(UriSource parent) {
    }

    public static UriSource fromUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= 19) {
            return new UriSizeSource(null, context, uri);
        }
        return null;
    }

    public abstract long getLength();
}
