/*
 * Plain holder for one network request's outcome: status, message, URL, headers, body and cache
 * flag.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 定义网络请求的一个结果对象。
 */
public final class NetworkResult {
    public boolean success;
    public String message;
    public String url;
    public Map<String, List<String>> headers;
    public byte[] body;
    public boolean cached;
}
