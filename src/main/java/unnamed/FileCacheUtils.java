package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.InputStream;

public class FileCacheUtils {

    /**
     * The path is inside the app-private files directory, under "al", with name appended
     * unchanged.
     */
    public static String getCachePath(Context c, String name) {
        return c.getFilesDir().getAbsolutePath() + "/al/" + name;
    }

    /**
     * Never returns null. It returns an empty array when the entry is missing, the stream is null
     * or reading fails. The entry is removed only when reading did not throw. The stream is closed
     * before the editor.
     */
    public static byte[] readCacheBytes(DiskCache2 disk, String cacheName,
                                        boolean deleteWhenRead) {
        InputStream is = null;
        DiskCache2.CacheEditor ed = null;
        byte[] cacheContent = new byte[0];
        try {
            ed = disk.openEditor(cacheName);
            if (ed == null)
                return cacheContent;
            is = ed.newInputStream(0);
            if (is == null)
                return cacheContent;
            byte[] content = new byte[is.available()];
            new DataInputStream(is).readFully(content);
            cacheContent = content;
            if (deleteWhenRead)
                disk.remove(cacheName);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (ed != null) {
                try {
                    ed.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return cacheContent;
    }

}
