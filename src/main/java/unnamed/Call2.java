package unnamed;

public interface Call2 {
    boolean isExecuted();
    void cancel();
    /**
     * Load outcome callbacks; only success also reports the attempted key.
     */
    interface Listener {

        void onLoadFailed(CacheKey cacheKey, Exception e, DataFetcher<?> dataFetcher, DataOrigin dataOrigin);

        void onLoadCanceled();

        void onLoadSucceeded(CacheKey sourceKey, Object data, DataFetcher<?> fetcher, DataOrigin dataOrigin, CacheKey attemptedKey);
    }
}
