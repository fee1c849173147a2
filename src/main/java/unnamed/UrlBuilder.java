/*
 * Abstract base for building request URLs from a context, an API method name and name-value
 * parameters, tagged with an integer version fixed at construction. accept lets a subclass decline
 * a path; by default every request is accepted.
 */
package unnamed;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.net.MalformedURLException;
import java.util.List;

public abstract class UrlBuilder {
    public int version;

    public UrlBuilder(int version) {
        this.version = version;
    }
    /**
     * 获取版本号
     * @return 版本号
     */
    public int getVersion() {
        return version;
    }

    public boolean accept(Context context, String urlPath, List<NameValuePair> params) {
        return true;
    }

    public abstract String buildUrl(Context context, String apiMethod, List<NameValuePair> params) throws MalformedURLException;
}
