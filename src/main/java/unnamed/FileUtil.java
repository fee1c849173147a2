/*
 * Provides filesystem, ZIP and gzip helpers for a map component on Android. getBasePath picks and
 * remembers a storage directory, trying the MapsInitializer.sdcardDir setting, then a saved
 * SharedPreferences path, then the external files directory and finally the cache directory. unzip
 * and unzipStream feed a ZipInputStream to extractEntries, which writes each file through
 * writeEntry with optional progress callbacks and a CancelSignal checked between chunks.
 * unzipToMap instead collects entries in memory through openArchiveStream and readAllBytes. The
 * remaining methods read files or assets into byte arrays, write byte arrays to files, gzip or
 * gunzip in memory, and close streams while ignoring errors; the only shared state is
 * FILE_WRITE_LOCK, which only writeFileBytesLocked takes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.mapcore.util.dl;
import com.amap.api.mapcore.util.dm;
import com.amap.api.mapcore.util.dn;
import com.amap.api.mapcore.util.gb;
import com.amap.api.maps.MapsInitializer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    /**
     * Serializes writers that go through writeFileBytesLocked; the other write paths in this class
     * do not take it.
     */
    private static final ReentrantReadWriteLock FILE_WRITE_LOCK = new ReentrantReadWriteLock();

    public interface ProgressListener {
        /**
         * Receives a percentage that writeEntry computes from the bytes written so far and the
         * total size passed in.
         */
        void onProgress(long progress);
    }

    public static void ensureParentDir(File outputFile) {
        // Missing ancestors are created from the top down: the recursion runs before mkdir, so
        // each parent exists by the time its child is made.
        File parent = outputFile.getParentFile();
        if (!parent.exists()) {
            ensureParentDir(parent);
            parent.mkdir();
        }
    }

    public static boolean isDirWritable(File dir) {
        if (dir != null) {
            // canWrite alone is not relied on; a probe file is actually created and then deleted.
            if (dir.canWrite()) {
                File file = new File(dir, "amap.tmp");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                // If createNewFile did not produce the file, the directory is reported as not
                // writable.
                if (file.exists()) {
                    try {
                        file.delete();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public static byte[] gzipCompress(byte[] rawBytes) {
        // Null or empty input gives null rather than an empty gzip stream.
        if (rawBytes == null || rawBytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = null;
        try {
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(rawBytes);
            // Closing the gzip stream writes its trailer into byteArrayOutputStream before
            // toByteArray runs. An IOException is not propagated, and whatever bytes were
            // collected are returned.
            gZIPOutputStream.close();
        } catch (IOException e) {
            e.getMessage();
        } finally {
            closeOutput(gZIPOutputStream);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static void extractEntries(File destinationDir, File fileDir, ZipInputStream zipInputStream, long zipSize, ProgressListener progressListener, CancelSignal cancelSignal) throws Exception {
        ZipEntry nextEntry;
        boolean invalidEntry = false;
        int i = 0;
        // Processing ends after the last entry, on cancellation, or at the first entry with an
        // empty or unsafe name. Cancellation closes the current entry and returns without deleting
        // anything.
        while (true) {
            nextEntry = zipInputStream.getNextEntry();
            if (nextEntry == null) {
                break;
            } else if (cancelSignal == null || !cancelSignal.cancelled) {
                String name = nextEntry.getName();
                // Names containing "..", a backslash or "%" stop extraction, so no entry path can
                // climb out of fileDir.
                if (TextUtils.isEmpty(name) || !isSafeEntryName(name)) {
                    invalidEntry = true;
                    break;
                } else {
                    String path = fileDir.getPath();
                    StringBuilder sb = new StringBuilder();
                    sb.append(path);
                    sb.append(File.separator);
                    sb.append(name);
                    File file = new File(sb.toString());
                    ensureParentDir(file);
                    if (!nextEntry.isDirectory()) {
                        // i is the running count of bytes written across entries, so progress for
                        // later entries continues from the earlier ones.
                        i += writeEntry(file, zipInputStream, i, zipSize, progressListener, cancelSignal);
                    } else {
                        file.mkdirs();
                    }
                    zipInputStream.closeEntry();
                }
            } else {
                zipInputStream.closeEntry();
                return;
            }
        }
        // destinationDir is removed only when a bad entry name stopped extraction. unzipStream
        // passes null, so nothing is deleted on that path.
        if (invalidEntry && destinationDir != null) {
            try {
                destinationDir.delete();
            } catch (Exception unused) {
            }
        }
    }

    public static void unzipStream(InputStream inputStream, String dirPath, long zipSize, ProgressListener progressListener) throws Exception {
        // The CRC32 is updated over the raw input as it is read, but its value is never consulted
        // here.
        CheckedInputStream checkedInputStream = new CheckedInputStream(inputStream, new CRC32());
        ZipInputStream zipInputStream = new ZipInputStream(checkedInputStream);
        try {
            extractEntries(null, new File(dirPath), zipInputStream, zipSize, progressListener, null);
        } finally {
            zipInputStream.close();
            checkedInputStream.close();
        }
    }

    public static void unzip(InputStream inputStream, String dirPath) throws Exception {
        // With no size and no listener, no progress is reported, and without a CancelSignal the
        // extraction cannot be cancelled.
        unzipStream(inputStream, dirPath, 0, null);
    }

    public static int writeEntry(File outFile, ZipInputStream zipInputStream, long currentPosition, long zipSize, ProgressListener progressListener, CancelSignal cancelSignal) throws Exception {
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outFile));
        byte[] data = new byte[1024];
        int count = 0;
        try {
            while (true) {
                int read = zipInputStream.read(data, 0, 1024);
                if (read != -1) {
                    // Cancellation is checked once per 1024-byte chunk; a cancelled entry keeps
                    // the bytes written up to that point.
                    if (cancelSignal == null || !cancelSignal.cancelled) {
                        bufferedOutputStream.write(data, 0, read);
                        count += read;
                        // Without a positive size or a listener the loop only copies, which also
                        // avoids dividing by zero.
                        if (zipSize <= 0 || progressListener == null) {
                            continue;
                        } else {
                            // For example, with 5000 bytes from earlier entries, 1000 in this
                            // entry and zipSize 12000, progress is 6000 * 100 / 12000 = 50.
                            long progress = (count + currentPosition) * 100 / zipSize;
                            if (cancelSignal == null || !cancelSignal.cancelled) {
                                progressListener.onProgress(progress);
                            }
                        }
                    } else {
                        bufferedOutputStream.close();
                        return count;
                    }
                } else {
                    bufferedOutputStream.close();
                    return count;
                }
            }
        } finally {
            closeOutput(bufferedOutputStream);
        }
    }

    public static boolean deleteRecursive(File file) {
        // A null or nonexistent file reports false.
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        // The walk stops at the first child that cannot be deleted, returning
                        // false and leaving the rest in place.
                        if (!files[i].delete()) {
                            return false;
                        }
                    } else if (!deleteRecursive(files[i])) {
                        return false;
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        // The result of deleting the top file or directory itself is not checked; true is returned
        // once its children were handled.
        file.delete();
        return true;
    }

    public static String getExternalFilesDirPath(Context context) {
        if (context != null) {
            // The external files directory can be unavailable, in which case null is returned.
            File externalDir = context.getExternalFilesDir("");
            if (externalDir != null) {
                return externalDir.getAbsolutePath() + File.separatorChar;
            }
        }
        return null;
    }

    public static String getBasePath(Context context) {
        String basePath = null;
        if (context == null) {
            return null;
        }
        String mapPathKey = "map_base_path";
        // Devices above API level 18 use a separate preference key, so a path saved under the
        // older key is not reused there.
        if (Build.VERSION.SDK_INT > 18) {
            mapPathKey = "map_base_path_v44";
        }
        SharedPreferences preferences = context.getSharedPreferences("base_path", Context.MODE_PRIVATE);
        if (MapsInitializer.sdcardDir != null && MapsInitializer.sdcardDir.trim().length() > 0) {
            basePath = MapsInitializer.sdcardDir + File.separatorChar;
        } else {
            String savedPath = preferences.getString(mapPathKey, "");
            String path = getExternalFilesDirPath(context);
            // A saved path outside the current external files directory is not used
            if (savedPath == null || (path != null && savedPath.contains(path))) {
                basePath = savedPath;
            }
        }
        // A candidate shorter than three characters is treated as unset.
        if (basePath != null && basePath.length() > 2) {
            File fe = new File(basePath);
            if (!fe.exists()) {
                fe.mkdir();
            }
            if (fe.isDirectory()) {
                if (isDirWritable(fe)) {
                    return basePath;
                }
                // A configured or saved directory that exists but is not writable falls back to
                // the cache subfolder. That subfolder is returned without a write test.
                basePath = context.getCacheDir().toString() + "/amap/";
                if (basePath != null && basePath.length() > 2) {
                    File rFile = new File(basePath);
                    if (!rFile.exists()) {
                        rFile.mkdir();
                    }
                    if (rFile.isDirectory()) {
                        return basePath;
                    }
                }
            }
        }
        String externalPath = getExternalFilesDirPath(context);
        basePath = externalPath != null ? externalPath + "/amap/" : null;
        if (basePath != null && basePath.length() > 2) {
            File rFile2 = new File(basePath);
            if (!rFile2.exists()) {
                rFile2.mkdir();
            }
            // Only this branch stores the chosen path, so later calls can reuse it through the
            // saved-path check above.
            if (rFile2.isDirectory() && rFile2.canWrite()) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString(mapPathKey, basePath);
                edit.commit();
                ensureDirectory(basePath);
                return basePath;
            }
        }
        // As a last resort the cache subfolder path is returned, even if the folder could not be
        // created.
        basePath = context.getCacheDir().toString() + "/amap/";
        if (basePath != null && basePath.length() > 2) {
            File rFile3 = new File(basePath);
            if (!rFile3.exists()) {
                rFile3.mkdir();
            }
            if (rFile3.isDirectory()) {
                return basePath;
            }
        }
        return basePath;
    }

    public static InputStream openArchiveStream(byte[] data) throws IOException {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        // The first two bytes decide the format: gzip data gets a GZIPInputStream, and anything
        // else is assumed to be ZIP.
        if (isGzipHeader(data)) {
            return new GZIPInputStream(byteArrayInputStream);
        }
        return new ZipInputStream(byteArrayInputStream);
    }

    public static boolean isSafeEntryName(String entryName) {
        return (entryName.contains("..") || entryName.contains("\\") || entryName.contains("%")) ? false : true;
    }

    public static void ensureDirectory(String path) {
    }

    public static boolean isGzipHeader(byte[] data) {
        // 8075 is 0x1F8B, the two gzip magic bytes combined big-endian; data must hold at least
        // two bytes.
        return ((data[0] << 8) | (data[1] & 255)) == 8075;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        }
        byte[] bytes = new byte[1024];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            while (true) {
                // The stream is not closed here. A ZipInputStream caller can therefore read just
                // the current entry, since read returns -1 at its end, and then move on to the
                // next.
                int length = inputStream.read(bytes);
                if (length == -1) {
                    return byteArrayOutputStream.toByteArray();
                }
                byteArrayOutputStream.write(bytes, 0, length);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            closeOutput(byteArrayOutputStream);
        }
    }

    public static byte[] readFileBytes(String path) {
        ByteArrayOutputStream content = null;
        FileInputStream inputStream = null;
        try {
            File file = new File(path);
            // A missing file gives null. Any Throwable while reading also gives null, after it is
            // passed to the calls in the catch block.
            if (!file.exists()) {
                return null;
            }
            inputStream = new FileInputStream(file);
            byte[] bytes = new byte[1024];
            content = new ByteArrayOutputStream();
            while (true) {
                int length = inputStream.read(bytes);
                if (length == -1) {
                    break;
                }
                content.write(bytes, 0, length);
            }
            return content.toByteArray();
        } catch (Throwable th) {
            gb.b(th, "FileUtil", "readFileContents");
            dl.a(th);
            dn.b(dm.f, "read file from disk failed " + th.getMessage());
        } finally {
            closeOutput(content);
            closeInput(inputStream);
        }
        return null;
    }

    public static byte[] readMatchingAsset(Context context, String mapParentDir, String targetName) {
        if (!(context == null || mapParentDir == null || targetName == null)) {
            AssetManager assetManager = context.getAssets();
            try {
                String[] names = assetManager.list(mapParentDir);
                if (names == null) {
                    return null;
                }
                for (String name : names) {
                    // Matching is by substring, in the order list returns the names, and only the
                    // first match is read.
                    if (name != null && name.contains(targetName)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(mapParentDir);
                        sb.append("/");
                        sb.append(name);
                        return readAssetBytes(context, sb.toString());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static byte[] readAssetBytes(Context context, String assetPath) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(assetPath);
            // available() is taken as the full asset size; an asset reporting 0 gives null.
            int length = inputStream.available();
            if (length == 0) {
                return null;
            }
            byte[] data = new byte[length];
            int offset = 0;
            while (offset < length) {
                offset += inputStream.read(data, offset, length - offset);
            }
            return data;
        } catch (IOException e) {
            dn.b(dm.f, "read file from assets failed " + e.getMessage());
        } catch (OutOfMemoryError e) {
            // Running out of memory on a large asset is caught and yields null, like an I/O
            // failure.
            dn.b(dm.f, "read file from assets failed " + e.getMessage());
        } finally {
            closeInput(inputStream);
        }
        return null;
    }

    public static void closeInput(InputStream ios) {
        if (ios != null) {
            try {
                // The current entry is ended first and the stream closed after; any Throwable from
                // either is ignored.
                if (ios instanceof ZipInputStream) {
                    ((ZipInputStream) ios).closeEntry();
                }
                ios.close();
            } catch (Throwable e) {
            }
        }
    }

    public static void writeFileBytesLocked(String filePath, byte[] data) {
        ReentrantReadWriteLock.WriteLock lock = FILE_WRITE_LOCK.writeLock();
        lock.lock();
        FileOutputStream fileOutputStream = null;
        try {
            // Null or empty data leaves any existing file untouched.
            if (data != null && data.length != 0) {
                File file = new File(filePath);
                // An existing file is deleted and recreated rather than overwritten in place.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(data);
                fileOutputStream.flush();
            }
        } catch (Exception except) {
            except.printStackTrace();
        } finally {
            lock.unlock();
            closeOutput(fileOutputStream);
        }
    }

    public static void writeFileContents(String filePath, byte[] data) {
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates an existing file, and this path does not take
            // FILE_WRITE_LOCK.
            fos = new FileOutputStream(new File(filePath));
            fos.write(data);
        } catch (Throwable th) {
            gb.b(th, "FileUtil", "saveFileContents");
            dl.a(th);
            dn.b(dm.f, "save file from disk failed " + th.getMessage());
        } finally {
            closeOutput(fos);
        }
    }

    public static void closeOutput(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (Throwable e) {
            }
        }
    }

    public static byte[] gunzip(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        ByteArrayInputStream byteInStream = new ByteArrayInputStream(bytes);
        GZIPInputStream gzipInStream = null;
        byte[] gzipBytes;
        try {
            gzipInStream = new GZIPInputStream(byteInStream);
            byte[] buffer = new byte[256];
            while (true) {
                int n = gzipInStream.read(buffer);
                // Data is read in 256-byte chunks until the stream reports its end. Input that is
                // corrupt or not gzip throws, and null is returned.
                if (n < 0) {
                    break;
                }
                byteOutStream.write(buffer, 0, n);
            }
            gzipBytes = byteOutStream.toByteArray();
        } catch (Throwable th) {
            dl.a(th);
            th.printStackTrace();
            return null;
        } finally {
            StreamUtil.closeQuietly(byteOutStream);
            StreamUtil.closeQuietly(byteInStream);
            StreamUtil.closeQuietly(gzipInStream);
        }
        return gzipBytes;
    }

    public static Map<String, byte[]> unzipToMap(byte[] data, String[] entryNames) {
        Map<String, byte[]> assetsMap = new HashMap<>();
        // Empty input gives an empty map, not null.
        if (data == null || data.length == 0) {
            return assetsMap;
        }
        InputStream inputStream = null;

        try {
            inputStream = openArchiveStream(data);
            // Only ZIP input is unpacked; gzip data yields an empty map.
            if (inputStream instanceof ZipInputStream) {
                ZipInputStream zipInStream = (ZipInputStream) inputStream;
                while (true) {
                    ZipEntry zipEntry = zipInStream.getNextEntry();
                    if (zipEntry == null) {
                        break;
                    } else if (!zipEntry.isDirectory()) {
                        try {
                            String fileName = zipEntry.getName();
                            // One unsafe entry name makes the whole call return null, discarding
                            // the entries already collected.
                            if (!isSafeEntryName(fileName)) {
                                "gzip name contains ../ ".concat(String.valueOf(fileName));
                                return null;
                            }
                            // With entryNames, only entries whose full name equals one of them are
                            // kept, stored under that name; with null, every file entry is kept.
                            // If a name repeats, the last entry's bytes win.
                            if (entryNames != null) {
                                int length = entryNames.length;
                                for (int i = 0; i < length; i++) {
                                    String desiredName = entryNames[i];
                                    if (fileName.equals(desiredName)) {
                                        byte[] content = readAllBytes(zipInStream);
                                        if (content != null) {
                                            assetsMap.put(desiredName, content);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                byte[] content = readAllBytes(zipInStream);
                                if (content != null) {
                                    assetsMap.put(fileName, content);
                                }
                            }
                        } catch (IOException e) {
                            // An I/O failure while reading one entry is printed, and the loop
                            // moves on to the next entry.
                            e.printStackTrace();
                        }
                    }
                    // closeEntry also skips over the rest of any entry that was not read, so the
                    // next getNextEntry starts cleanly.
                    zipInStream.closeEntry();
                }
            }
        } catch (Throwable t) {
            // Any other failure ends the scan and returns what was collected so far.
            t.getMessage();
        } finally {
            closeInput(inputStream);
        }
        return assetsMap;
    }


    public static class CancelSignal {
        /**
         * volatile so that a flag set on another thread is seen by the extraction loops without
         * locking.
         */
        public volatile boolean cancelled;
    }
}
