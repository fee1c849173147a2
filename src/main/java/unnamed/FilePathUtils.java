package unnamed;

import android.text.TextUtils;

/**
 * Media paths as the server and the uploads store them: full URLs (an upload's URL already carries
 * its bucket's domain). A missing path becomes empty, so loaders and players never get null.
 */
public class FilePathUtils {

    public static String resolvePath(String path) {
        return TextUtils.isEmpty(path) ? "" : path.trim();
    }
}
