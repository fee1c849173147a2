package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the app's new version from the config's download link (FgMine, DiaryFragment) into the
 * app's cache and hands the APK to the system installer through UpdateApkFileProvider. The callers
 * show "下载中..." first; it closes when the download ends.
 */
public class ApkDownloader {

    /** UpdateApkFileProvider's authority (manifest, its paths in res/xml/update_apk_paths.xml). */
    public static final String AUTHORITY = "com.sydatra.ttcc.updateFileProvider";

    public static void startDownload(Activity activity, String url) {
        File apk = new File(activity.getCacheDir(), "update/ttcc.apk");
        new Thread(() -> {
            boolean done = download(url, apk);
            activity.runOnUiThread(() -> {
                UiDialogUtils.dismissProgressDialog();
                if (!done) {
                    UiDialogUtils.showToast("下载失败，请稍后重试");
                    return;
                }
                Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, apk);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(install);
            });
        }).start();
    }

    private static boolean download(String url, File apk) {
        apk.getParentFile().mkdirs();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
