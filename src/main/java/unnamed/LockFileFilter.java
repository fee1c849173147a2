/*
 * Accepts every file name except empty ones and names ending in ".lock", in any letter case; the
 * directory argument is ignored.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 文件列表过滤不包含lock文件
 */
public final class LockFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String filePath) {
        boolean accept = !TextUtils.isEmpty(filePath);
        if (accept) {
            // Lower-casing first means "DATA.LOCK" is rejected as well.
            String filename = filePath.toLowerCase();
            if (filename.endsWith(".lock")) {
                accept = false;
            }
        }
        return accept;
    }
}
