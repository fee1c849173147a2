/*
 * Stores the given ConfigHolder through FileLockGuard.store while two locks are held. One is the
 * in-process FileLockGuard.LOCK monitor. The other is an exclusive file lock on tiny_data.lock in
 * the app's files directory. The file lock orders writers across processes that lock the same
 * file, and the monitor orders threads inside this process.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public final class FileLockRunnable implements Runnable {
    public final Context context;
    public final ConfigHolder callback;

    public FileLockRunnable(Context context, ConfigHolder configHolder) {
        this.context = context;
        this.callback = configHolder;
    }

    public void run() {
        // The monitor is taken first because FileChannel.lock throws OverlappingFileLockException
        // when another thread in the same JVM already holds a lock on the file.
        synchronized (FileLockGuard.LOCK) {
            RandomAccessFile file = null;
            FileLock lock = null;
            try {
                File lockFile = new File(this.context.getFilesDir(), "tiny_data.lock");
                FileUtils.createFile(lockFile);
                file = new RandomAccessFile(lockFile, "rw");
                // Hold an exclusive file lock while the item is stored.
                lock = file.getChannel().lock();
                FileLockGuard.store(this.context, this.callback);
            } catch (Exception e) {
                Logger2.error(e);
            } finally {
                // Only a lock that was obtained and is still valid is released; the file is closed
                // afterwards in every case.
                if (lock != null && lock.isValid()) {
                    try {
                        lock.release();
                    } catch (IOException e) {
                        Logger2.error(e);
                    }
                }
                FileUtils.closeQuietly(file);
            }
        }
    }
}
