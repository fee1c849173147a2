/*
 * Declares a cancellable call whose outcome reaches a Listener as a failure, a cancellation or a
 * success.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public interface Call2 {
    boolean isExecuted();
    void cancel();
    interface Listener {

        void onLoadFailed(CacheKey cacheKey, Exception e, DataFetcher<?> dataFetcher, DataSource dataOrigin);

        void onLoadCanceled();

        /**
         * A success passes the source key and the attempted key as separate arguments.
         */
        void onLoadSucceeded(CacheKey sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataOrigin, CacheKey attemptedKey);
    }
}
