/*
 * Resolves a relative directory name to a path under the app's internal files directory, creating
 * it when missing: resolveDir normalizes the name, appends it, then ensures the directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DirectoryHelper {

    public static volatile DirectoryHelper sIns;

    /**
     * Double-checked locking builds one shared instance; volatile makes it visible to other
     * threads.
     */
    public static DirectoryHelper getInstance() {
        if (sIns == null) {
            synchronized (DirectoryHelper.class) {
                if (sIns == null) {
                    sIns = new DirectoryHelper();
                }
            }
        }
        return sIns;
    }

    /**
     * 解析dir路径
     *
     * @param context 上下文对象
     * @param dir     需要解析的相对路径
     * @return 解析后的实际路径
     */
    public String resolveDir(Context context, String dir) {
        // Example: "logs/" normalizes to "/logs", giving filesDir plus "/logs".
        String filesDir = context.getFilesDir() + normalizePath(dir);
        ensureDirectory(filesDir);
        return filesDir;
    }

    /**
     * 确保目录存在, 不存在就创建
     *
     * @param dir 目录路径
     */
    public void ensureDirectory(String dir) {
        File file = new File(dir);
        if (file.exists() && file.isDirectory()) {
            return;
        }
        file.mkdirs();
    }

    // 规范化目录
    public final String normalizePath(String path) {
        if (!path.startsWith("/")) {
            path = "/" + path;
        }

        // Strips every trailing slash, so "/" becomes the empty string and resolves to filesDir
        // itself.
        while (path.endsWith("/")) {
            path = new String(path.toCharArray(), 0, path.length() - 1);
        }

        return path;
    }
}
