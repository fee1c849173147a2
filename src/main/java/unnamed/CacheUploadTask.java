/*
 * Runnable that, when run, asks the CacheManager singleton to upload the cached entry for one key,
 * with the flag set to true.
 */
package unnamed;

public class CacheUploadTask implements Runnable {

    public final String key;

    public CacheUploadTask(UploadExecutor threadExecutor, String key) {
        this.key = key;
    }

    @Override
    public void run() {
        CacheManager.getInstance().upload(key, true);
    }
}
