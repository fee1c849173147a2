/*
 * Runnable that holds a file lock from LockHandle while it runs an optional callback and then
 * doWork, and releases the lock afterward.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public abstract class LockerTask implements Runnable {

    public Context context;
    public File lockFile;
    public Runnable callback;

    public LockerTask(Context context, File lockFile) {
        this.context = context;
        this.lockFile = lockFile;
    }

    public abstract void doWork(Context context);

    /**
     * With no lock file, default_locker in the app's files directory is used. An IOException is
     * printed and swallowed, and the finally block releases the lock whenever acquire returned a
     * handle.
     */
    @Override
    public final void run() {
        LockHandle lock = null;
        try {
            if (lockFile == null) {
                lockFile = new File(context.getFilesDir(), "default_locker");
            }
            lock = LockHandle.acquire(context, lockFile);
            if (callback != null) {
                callback.run();
            }
            doWork(context);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (lock != null) {
                lock.release();
            }
        }
    }

    /**
     * Runs the task at once on the calling thread, under the lock.
     */
    public static void execute(Context context, File lockFile, Runnable task) {
        new LockerTask(context, lockFile) {
            @Override
            public void doWork(Context context) {
                task.run();
            }
        }.run();
    }
}
