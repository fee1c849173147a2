package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates a single-thread executor when loaded; {@link #warmUp} does nothing.
 */
public class ThreadPoolWarmer {

    static {
        new ThreadPoolExecutor(1,
                1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public static void warmUp(Context context) {
    }
}
