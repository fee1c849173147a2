/*
 * Returns a file's size in bytes from a stat call. It returns 0 when the API level is below
 * Lollipop, the path does not exist, or stat throws.
 */
package unnamed;

import android.os.Build;
import android.system.Os;
import android.system.StructStat;

import java.io.File;

public class FileUtils2 {
    public static long getFileSize(String filePath) {
        long size = 0;
        // Os.stat is available only from API 21, so older devices always get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                if (new File(filePath).exists()) {
                    StructStat structStat = Os.stat(filePath);
                    size = structStat.st_size;
                }
            } catch (Exception e) {
                Logger4.error(e);
            }
        }
        return size;
    }
}
