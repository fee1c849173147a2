/*
 * Hooks push-service configuration into host-list caching. init registers one handler as a
 * ConfigManager listener and as the CacheManager fetcher factory, then initializes CacheManager
 * with a UrlFetcher, doing the last two steps under the CacheManager class lock. GslbFetcher picks
 * the host to ask (ConfigManager's host while PushService is enabled) and records a GSLB_ERR stat
 * when the fetch throws IOException. UrlFetcher tags the request URL with device query parameters,
 * times the HTTP GET and records the outcome per host and port. onPacket, at most once an hour,
 * refreshes and persists the cache, then forces a reconnect when the current connection's host is
 * no longer listed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public class BucketChangeHandler extends ConfigManager.Listener implements CacheManager.Factory {
    /**
     * Starts at 0, so the first qualifying packet always passes the one-hour gap check in
     * onPacket.
     */
    public long lastFetchTime;
    public XMPushService service;

    public static class GslbFetcher extends CacheManager {
        public GslbFetcher(Context context, CacheConfig config, CacheManager.HttpFetcher httpFetcher, String str) {
            super(context, config, httpFetcher, str);
        }

        @Override
        public String fetchHosts(ArrayList<String> arrayList, String str, String str2, boolean z) {
            try {
                String host;
                int i;
                try {
                    // lets the IOException catch compile when the callee does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    if (PushService.getInstance().isEnabled()) {
                        host = ConfigManager.getHost();
                    } else {
                        host = str2;
                    }
                    return super.fetchHosts(arrayList, str, host, z);
                } catch (IOException e) {
                    // The stat's last argument is 1 when the network is connected and 0 otherwise,
                    // which separates offline failures from server failures.
                    if (NetworkUtils.isNetworkConnected(CacheManager.appContext)) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    StatsReporter2.recordStat(0, StatsEventType.GSLB_ERR.getValue(), 1, null, i);
                    throw e;
                }
            } catch (Throwable t) {
                // sneakyThrow lets the original checked IOException reach the caller unchanged
                // even though fetchHosts does not declare it.
                throw sneakyThrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class UrlFetcher implements CacheManager.HttpFetcher {
        @Override
        public String fetch(String str) {
            try {
                Uri.Builder buildUpon = Uri.parse(str).buildUpon();
                buildUpon.appendQueryParameter("sdkver", String.valueOf(48));
                buildUpon.appendQueryParameter("osver", String.valueOf(Build.VERSION.SDK_INT));
                buildUpon.appendQueryParameter("os", XmlUtils.escapeXml(Build.MODEL + ":" + Build.VERSION.INCREMENTAL));
                buildUpon.appendQueryParameter("mi", String.valueOf(AppContextHolder2.getMiFlag()));
                String uri = buildUpon.toString();
                Logger4.verbose("fetch bucket from : " + uri);
                URL url = new URL(uri);
                int i = 80;
                if (url.getPort() != -1) {
                    i = url.getPort();
                }
                try {
                    // lets the IOException catch compile when the callee does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    String str2 = NetworkUtils.httpGet(AppContextHolder2.getContext(), url);
                    // The recorded value is the elapsed milliseconds cast to int; the failure path
                    // records -1 together with the exception.
                    StatsReporter2.recordGslbResult(url.getHost() + ":" + i, (int) (System.currentTimeMillis() - currentTimeMillis), null);
                    return str2;
                } catch (IOException e) {
                    StatsReporter2.recordGslbResult(url.getHost() + ":" + i, -1, e);
                    throw e;
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public BucketChangeHandler(XMPushService xMPushService) {
        this.service = xMPushService;
    }

    public static void init(XMPushService xMPushService) {
        BucketChangeHandler bucketChangeHandler = new BucketChangeHandler(xMPushService);
        ConfigManager.getInstance().addListener(bucketChangeHandler);
        synchronized (CacheManager.class) {
            // The factory is installed before CacheManager.init, inside the same lock, so both
            // steps happen together with respect to other code that locks on CacheManager.class.
            CacheManager.setFactory(bucketChangeHandler);
            CacheManager.init(xMPushService, null, new UrlFetcher(), "0", "push", "2.2");
        }
    }

    @Override
    public CacheManager createFetcher(Context context, CacheConfig config, CacheManager.HttpFetcher httpFetcher, String str) {
        return new GslbFetcher(context, config, httpFetcher, str);
    }

    @Override
    public void onConfig(OptionsMessage optionsMessage) {
    }

    @Override
    public void onPacket(SwitchConfigMessage switchConfigMessage) {
        // 3600000 ms is one hour: with the last fetch at 10:00, a true-valued packet at 10:30 is
        // ignored, while one at 11:01 triggers a refresh.
        if (switchConfigMessage.hasBoolValueFlag() && switchConfigMessage.getBoolValue() && System.currentTimeMillis() - this.lastFetchTime > 3600000) {
            Logger4.log("fetch bucket :" + switchConfigMessage.getBoolValue());
            this.lastFetchTime = System.currentTimeMillis();
            CacheManager cacheManager = CacheManager.getInstance();
            cacheManager.refresh();
            cacheManager.persist();
            // With no connection, the cache is still refreshed and persisted, but no reconnect
            // check is made.
            PushConnection connection = this.service.OooO0o0();
            if (connection != null) {
                HostIpInfo hostInfo = cacheManager.getHostInfo(connection.getConfiguration().getHost());
                // Stays true unless some listed host name equals the host the connection is
                // attached to; a null hostInfo skips the check entirely.
                boolean hostChanged = true;
                if (hostInfo != null) {
                    ArrayList<String> hostNames = hostInfo.getHostNames();
                    Iterator<String> it = hostNames.iterator();
                    while (it.hasNext()) {
                        if (it.next().equals(connection.getConnectedHost())) {
                            hostChanged = false;
                            break;
                        }
                    }
                    // An empty name list leaves hostChanged true but never forces a reconnect.
                    if (hostChanged && hostNames.size() > 0) {
                        Logger4.log("bucket changed, force reconnect");
                        this.service.OooOOo(0, null);
                        this.service.Oooo00o(false);
                    }
                }
            }
        }
    }
}
