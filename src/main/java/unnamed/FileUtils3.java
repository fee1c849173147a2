/*
 * Maps files on external storage to content URIs and opens them, so reads work under Android
 * scoped storage. With scoped storage on, public files under Downloads resolve through the
 * MediaStore downloads table and files under Pictures or DCIM through the images table. Any other
 * file gets a FileProvider URI. The lookups match rows by the DATA path column and insert a row
 * for an existing file that has none.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 为 Android 10 以上版本做存储限制的适配
 */
public final class FileUtils3 {
    /**
     * These paths are read once, at class initialization. Example: a root of /storage/emulated/0
     * gives androidDataDir /storage/emulated/0/Android, the prefix that isPublicStoragePath
     * excludes.
     */
    public static final String externalStorageRoot = getExternalStoragePath();
    public static final String externalStorageRootPrefix = externalStorageRoot + File.separator;
    public static final String androidDataDir = externalStorageRootPrefix + "Android";
    public static final String downloadsDir = getDownloadsPath();
    public static final String picturesDir = getPicturesPath();
    public static final String dcimDir = getDcimPath();

    /**
     * A null URI from toContentUri becomes a FileNotFoundException carrying the file's path text;
     * without scoped storage the file is opened directly.
     */
    public static InputStream openInputStream2(File file) throws FileNotFoundException {
        if (isScopedStorage()) {
            ContentResolver pm = getContentResolver2();
            Uri uri = toContentUri(file);
            if (uri == null) {
                throw new FileNotFoundException(String.valueOf(file));
            }
            return pm.openInputStream(uri);
        } else {
            return new FileInputStream(file);
        }
    }

    /**
     * A null array and null entries are skipped, and IOException is swallowed so every entry is
     * tried; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable... closeable) {
        if (closeable == null) {
            return;
        }
        for (Closeable close : closeable) {
            try {
                if (close != null) {
                    close.close();
                }
            } catch (IOException ignore) {
            }
        }
    }

    public static ContentResolver getContentResolver2() {
        return AppContext.get().getContentResolver();
    }

    /**
     * Finds the downloads row whose DATA equals the absolute path and appends its id to the
     * collection URI, so id 42 gives .../42. With no row, an existing file is inserted and the
     * insert's URI is returned; a missing file yields null.
     */
    public static Uri getDownloadsUri(Context context, File file) {
        String path = file.getAbsolutePath();
        //并且获取_id的需要用到Downloads.EXTERNAL_CONENT_URI，DATA是一个file path，条件是_data=?,然后参数
        Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(external, new String[]{MediaStore.Downloads._ID},
                MediaStore.Downloads.DATA + "=? ", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Downloads._ID));
            cursor.close();
            return Uri.withAppendedPath(external, "" + id);
        } else {
            closeQuietly(cursor);
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DATA, path);
                return context.getContentResolver().insert(external, values);
            } else {
                return null;
            }
        }
    }

    public static String getDcimPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    public static String getPicturesPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public static String getDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static File toFile(String path) {
        return isBlank(path) ? null : new File(path);
    }

    /**
     * Same lookup-or-insert as getDownloadsUri, run against the images table.
     */
    public static Uri getImagesUri(Context context, File file) {
        String path = file.getAbsolutePath();
        //并且获取_id的需要用到Images.Media.EXTERNAL_CONTENT_URI，DATA是一个file path，条件是_data=?,然后参数
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(external, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.close();
            return Uri.withAppendedPath(external, "" + id);
        } else {
            closeQuietly(cursor);
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return context.getContentResolver().insert(external, values);
            } else {
                return null;
            }
        }
    }

    /**
     * The folder prefix tests use the absolute path, while isPublicStorageFile tests the canonical
     * path. A public file outside the three media folders, or any file when scoped storage is off,
     * goes to getFileUri.
     */
    public static Uri toContentUri(File file) {
        if (file == null) {
            return null;
        }
        if (isScopedStorage() && isPublicStorageFile(file)) {
            String path = file.getAbsolutePath();
            if (path.startsWith(downloadsDir)) {
                return getDownloadsUri(AppContext.get(), file);
            } else if (path.startsWith(picturesDir) || path.startsWith(dcimDir)) {
                return getImagesUri(AppContext.get(), file);
            } else {
                return getFileUri(file);
            }
        } else {
            return getFileUri(file);
        }
    }

    /**
     * The authority is the package name plus .updateFileProvider and must match a provider that
     * the app declares; below Android N a plain file URI is returned.
     */
    public static Uri getFileUri(File file) {
        if (file == null) {
            return null;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = AppContext.get().getPackageName() + ".updateFileProvider";
            return FileProvider.getUriForFile(AppContext.get(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * A blank path gives false; otherwise the file system is checked first, then the path is tried
     * as a content URI.
     */
    public static boolean pathExists(String path) {
        File file = toFile(path);
        if (file == null) {
            return false;
        } else if (file.exists()) {
            return true;
        } else if (uriExists(path)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Falls back to pathExists on the absolute path, which adds the content URI check.
     */
    public static boolean fileExists(File file) {
        if (file == null) {
            return false;
        } else if (file.exists()) {
            return true;
        } else if (pathExists(file.getAbsolutePath())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * On Android Q and later, true when the URI opens for reading and false on
     * FileNotFoundException; the descriptor is closed either way.
     */
    public static boolean uriExists(String path) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AssetFileDescriptor af = null;
            try {
                af = openAssetFd(Uri.parse(path));
                if (af != null) {
                    return true;
                }
            } catch (FileNotFoundException ignore) {
                return false;
            } finally {
                closeQuietly(af);
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * A blank path counts as private; otherwise this matches prefixes such as /data/data/pkg or
     * the external root plus /Android/data/pkg, where pkg is the context's package name.
     */
    public static boolean isAppPrivatePath(Context context, String path) {
        if (isBlank(path)) {
            return true;
        }
        String appData = "/data/data/" + context.getPackageName();
        String dataAndroidData = androidDataDir + "/data/" + context.getPackageName();
        return path.startsWith(appData) || path.startsWith(dataAndroidData);
    }

    /**
     * A pure string prefix test: under the external root and not under its Android directory.
     */
    public static boolean isPublicStoragePath(String path) {
        if (isBlank(path)) {
            return false;
        }
        if (path.startsWith(externalStorageRoot) && !path.startsWith(androidDataDir)) {
            return true;
        }
        return false;
    }

    /**
     * The canonical form resolves symbolic links and dot segments before the prefix test; an
     * IOException is printed and gives false.
     */
    public static boolean isPublicStorageFile(File file) {
        if (file == null) {
            return false;
        }
        try {
            return isPublicStoragePath(file.getCanonicalPath());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True on Android Q and later unless the app still runs with legacy external storage.
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy();
    }

    /**
     * Opens read-only; the caller must close the returned descriptor.
     */
    public static AssetFileDescriptor openAssetFd(Uri uri) throws FileNotFoundException {
        ContentResolver pm = getContentResolver2();
        return pm.openAssetFileDescriptor(uri, "r");
    }
    /**
     * True for null, empty or whitespace-only strings, as judged by Character.isWhitespace.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
