/*
 * Clears and measures the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. Sizes are summed recursively over all files, then formatted as a
 * two-decimal string with a K, M, GB or TB suffix, in steps of 1024.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheUtils2 {

    //清除APP内部缓存目录和外部缓存目录的内容
    public static void clearAppCache(Context context) {
        deleteRecursive(context.getCacheDir()); //清除缓存目录
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){  //如果有外部存储(SD卡)
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    //递归删除文件或目录
    public static boolean deleteRecursive(File fileOrDirectory) {
        //如果传入的是目录，则递归删除。
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // Children are deleted first because File.delete removes only an empty directory; the
            // first child that cannot be deleted stops the walk and makes the whole call return
            // false.
            for (int i = 0, len = children.length; i < len; i++)
                if (!deleteRecursive(new File(fileOrDirectory, children[i])))
                    return false;
        }
        // A null input, such as getExternalCacheDir returning null, yields false instead of
        // throwing.
        if (fileOrDirectory == null)
            return false;
        return fileOrDirectory.delete();
    }
    //获取文件（夹）的大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // If listFiles returns null, the exception is caught below and this directory counts
            // as 0 bytes.
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件夹，则递归计算
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
    //格式化单位
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes reports as "0K".
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Example: 1536 bytes gives kiloByte 1.5, printed as "1.50K"; going through
            // Double.toString makes BigDecimal round the printed decimal rather than the binary
            // fraction.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }
    /**
     * 获取缓存大小，返回字符串
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir()); //判断当前系统是带有外部存储（SD卡）
        }
        // The long total widens to double for formatSize.
        return formatSize(cacheSize);
    }
}
