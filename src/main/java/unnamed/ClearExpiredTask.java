/*
 * Deletes everything the cache manager's engine holds under its category, then calls recordTime
 * with "delete_time". It does nothing when no engine is available.
 */
package unnamed;

/**
 * 清除缓存数据并记录删除时间
 */
public class ClearExpiredTask extends TaskRunner2.BaseTask {

    public final CacheManager2 cache;

    public ClearExpiredTask(CacheManager2 cacheManager) {
        this.cache = cacheManager;
    }

    @Override
    public String getTaskId() {
        return "10053";
    }

    @Override
    public void run() {
        if (CacheManager2.getEngine(cache) == null) {
            return;
        }
        // delete
        CacheManager2.getEngine(cache).delete(CacheManager2.getCategory(cache));
        CacheManager2.recordTime(cache, "delete_time");
    }
}
