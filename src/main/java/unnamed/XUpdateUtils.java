package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

public final class XUpdateUtils {

    /**
     * apk文件是否有效
     *
     * @param updateEntity     数据实体
     * @return 是否存在有效的apk
     */
    public static boolean hasValidApk(UpdateEntity updateEntity) {
        File apkFile = getApkFile(updateEntity);
        // Needs a non-empty getMd5() value, an existing file and a passing FileVerifier check
        // against that value. The check short-circuits, so nothing touches the file when the value
        // is empty.
        return !TextUtils.isEmpty(updateEntity.getMd5()) && FileUtils3.fileExists(apkFile) && FileVerifier.verify((updateEntity.getMd5()), apkFile);
    }

    /**
     * 显示友好的文件大小
     *
     * @param fileSize 文件大小
     * @return Kb、M、G计量的文件大小
     */
    @SuppressLint("DefaultLocale")
    public static String formatFileSize(long fileSize) {
        // Zero or negative sizes give an empty string, which buildUpdateContent treats as no size
        // line.
        if (fileSize <= 0) {
            return "";
        }
        // Units are powers of 1024 with one decimal, e.g. 1536 gives "1.5KB" and 5242880 gives
        // "5.0MB".
        if (fileSize < 1024) {
            return String.format("%.1fB", (double) fileSize);
        } else if (fileSize < 1048576) {
            return String.format("%.1fKB", (double) fileSize / 1024);
        } else if (fileSize < 1073741824) {
            return String.format("%.1fMB", (double) fileSize / 1048576);
        } else {
            return String.format("%.1fGB", (double) fileSize / 1073741824);
        }
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getScreenDensity(Context context) {
        return getDisplayMetrics2(context).density;
    }

    public static int dpToPx(int dp, Context context) {
        float densityDpi = getScreenDensity(context);
        // Adding 0.5 before truncation rounds positive results to nearest, e.g. 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * densityDpi + 0.5f);
    }

    /**
     * 获取apk文件
     *
     * @param updateEntity     数据实体
     * @return apk文件
     */
    public static File getApkFile(UpdateEntity updateEntity) {
        String apkFileName = getApkFileName(updateEntity.getDownloadUrl());
        // The path is getApkCacheDir(), then getVersionName(), then the file name, joined with the
        // platform separator.
        return new File(updateEntity.getApkCacheDir()
                .concat(File.separator + updateEntity.getVersionName())
                .concat(File.separator + apkFileName));
    }

    /**
     * 获取APK的文件名
     *
     * @param apkUrl apk的下载链接
     * @return APK的文件名
     */
    public static String getApkFileName(String apkUrl) {
        if (TextUtils.isEmpty((apkUrl))) {
            return "temp_" + System.currentTimeMillis() + ".apk";
        }
        // Takes the text after the last slash. A name not ending in ".apk" is replaced by a
        // timestamped temp name, so repeated calls can return different names.
        String apkName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
        if (!apkName.endsWith(".apk")) {
            apkName = "temp_" + System.currentTimeMillis() + ".apk";
        }
        return apkName;
    }

    /**
     * 构建更新内容
     *
     * @param context      上下文
     * @param updateEntity 数据实体
     * @return 更新内容
     */
    public static String buildUpdateContent(Context context, UpdateEntity updateEntity) {
        // getSize() is multiplied by 1024 before formatting, so it is read as kilobytes, e.g. 2048
        // gives "2.0MB".
        String updateInfo = XUpdateUtils.formatFileSize(updateEntity.getSize() * 1024L);
        String updateContent = updateEntity.getUpdateContent();
        // The label prefix and trailing newline are added only when a size is present.
        if (!TextUtils.isEmpty(updateInfo)) {
            updateInfo = context.getString(XUpdateStringIds.xupdate_lab_new_version_size) + updateInfo + "\n";
        }
        if (TextUtils.isEmpty(updateContent)) {
            return updateInfo;
        } else {
            return updateInfo + updateContent;
        }
    }


    public static void setIgnoreVersion(Context context, String versionName) {
        // Stored in the private "xupdate_prefs" file; apply writes asynchronously.
        getPrefs(context).edit().putString("xupdate_ignore_version", versionName).apply();
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("xupdate_prefs", Context.MODE_PRIVATE);
    }

    /**
     * apk缓存目录是否为应用私有目录
     *
     * @param updateEntity   数据实体
     * @return 是否为私有目录
     */
    public static boolean isPrivateApkCacheDir(UpdateEntity updateEntity) {
        // Reports whether the getApkCacheDir() directory is an app-private path according to
        // FileUtils3.
        return FileUtils3.isAppPrivatePath(AppContext.getContext(), updateEntity.getApkCacheDir());
    }

}
