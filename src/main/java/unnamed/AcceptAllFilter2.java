/*
 * URL filter that accepts every source URL, ignoring its cache manager.
 */
package unnamed;

/**
 * 始终返回 true 的过滤器
 */
public class AcceptAllFilter2 implements UrlFilter {
    public AcceptAllFilter2(CacheManager cacheManager) {}

    @Override
    public boolean accept(String sourceUrl) {
        return true;
    }
}
