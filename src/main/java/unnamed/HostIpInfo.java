/*
 * Tracks, for one original host, a list of fallback hosts with priorities and request metrics,
 * together with network and location details used to build a cache key. getHosts orders the
 * fallbacks by FallbackHost's own comparison, and both getHostNames and rewriteUrls use that
 * order. Success and failure reports are turned into RequestMetrics and routed by host name to
 * recordResult, which attaches them to the matching fallback. toJson and fromJson persist the
 * state, while ts, ttl and net decide freshness and expiry. Methods that read or change the
 * fallback list do so under the instance lock.
 */
package unnamed;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostIpInfo {
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms; it is computed in int arithmetic, which fits.
     */
    private static final long DEFAULT_TTL = 1000 * 60 * 60 * 24; // 24 hours
    public String net = "";
    public ArrayList<FallbackHost> fallbacks = new ArrayList<FallbackHost>();
    public double pct = 0.1; // 10%
    public long ttl = DEFAULT_TTL;
    /**
     * Creation or load time in milliseconds; isFresh and isExpired measure elapsed time from it.
     */
    public long ts = 0;
    public String city, prv, cty, isp, ip;
    // keep the origin host
    public String host;
    public String xf;

    /**
     * Cached result of getKey; stays null until isp is non-empty.
     */
    public String mKey = null;

    public HostIpInfo(String originalHost) {
        if (TextUtils.isEmpty(originalHost)) {
            throw new IllegalArgumentException("the host is empty");
        }
        this.ts = System.currentTimeMillis();
        // Seeds the list with the original host at priority -1.
        fallbacks.add(new FallbackHost(originalHost, -1));
        net = CacheManager.currentNetwork();
        this.host = originalHost;
    }

    public synchronized void addFallback(FallbackHost fb) {
        // Removing any entry with the same host first keeps host names unique; the new entry
        // replaces the old one, and the old one's metrics go with it.
        removeHost(fb.host);
        fallbacks.add(fb);
    }

    public synchronized HostIpInfo fromJson(JSONObject json) throws JSONException {
        net = json.optString("net");
        // ttl, pct, ts and fbs are required and throw JSONException when absent; the other fields
        // fall back to empty strings through optString.
        ttl = json.getLong("ttl");
        pct = json.getDouble("pct");
        ts = json.getLong("ts");
        city = json.optString("city");
        prv = json.optString("prv");
        cty = json.optString("cty");
        isp = json.optString("isp");
        ip = json.optString("ip");
        host = json.optString("host");
        xf = json.optString("xf");
        // The list is not cleared first, so loaded entries merge with existing ones; going through
        // addFallback means a duplicate host keeps only its last entry.
        JSONArray arr = json.getJSONArray("fbs");
        for (int i = 0; i < arr.length(); i++) {
            FallbackHost fb = new FallbackHost();
            fb.fromJson(arr.getJSONObject(i));
            addFallback(fb);
        }
        return this;
    }

    public synchronized String getKey() {
        if (!TextUtils.isEmpty(mKey)) {
            return mKey;
        }
        // Without an isp a fixed key is returned and not cached, so a later isp value still
        // produces a joined key.
        if (TextUtils.isEmpty(isp)) {
            return "hardcode_isp";
        } else {
            mKey = StringUtils2.joinArray(new String[] { isp, prv, city, cty, ip }, "_");
        }

        return mKey;

    }

    public synchronized ArrayList<String> getHostNames() {

        return getHosts(false);
    }

    public ArrayList<String> rewriteUrls(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("the url is empty.");
        }
        URL urlInstance;
        try {
            urlInstance = new URL(url);
            // The host must equal the original host exactly; a difference in letter case is
            // rejected.
            if (!TextUtils.equals(urlInstance.getHost(), host)) {
                throw new IllegalArgumentException("the url is not supported by the fallback");
            }
            ArrayList<String> ret = new ArrayList<String>();
            for (String h : getHosts(true)) {
                // Stored hosts may carry their own port; getPort() is -1 when the URL has no
                // explicit port and is passed to HostPort.parse as the default.
                HostPort hp = HostPort.parse(h, urlInstance.getPort());
                // Protocol and file (path plus query) are kept, so only the host and port change.
                URL newUrl = new URL(urlInstance.getProtocol(), hp.getHost(), hp.getPort(), urlInstance.getFile());
                ret.add(newUrl.toString());
            }

            return ret;

        } catch (MalformedURLException e) {
            // rethrown unchanged without declaring the checked exception
            throw sneakyThrow(e);
        }
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("net", net);
        json.put("ttl", ttl);
        json.put("pct", pct);
        json.put("ts", ts);
        json.put("city", city);
        json.put("prv", prv);
        json.put("cty", cty);
        json.put("isp", isp);
        json.put("ip", ip);
        json.put("host", host);
        json.put("xf", xf);
        JSONArray arr = new JSONArray();
        for (FallbackHost fb : fallbacks) {
            arr.put(fb.toJson());
        }
        json.put("fbs", arr);
        return json;
    }

    public synchronized ArrayList<String> getHosts(boolean withPort) {
        int size = fallbacks.size();
        FallbackHost[] fbs = new FallbackHost[size];
        fallbacks.toArray(fbs);
        // Sorts a copy, so the stored list order stays unchanged.
        Arrays.sort(fbs);
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            FallbackHost fb = fbs[i];
            String h = "";
            if (withPort) {
                h = fb.host;
            } else {
                // Without ports, "host:8080" becomes "host".
                int idx = fb.host.indexOf(":");
                if (idx != -1) {
                    h = fb.host.substring(0, idx);
                } else {
                    h = fb.host;
                }
            }
            result.add(h);
        }
        return result;

    }

    public void setPercent(double pct) {
        this.pct = pct;
    }

    public void setTtl(long ttl) {
        // Zero or negative values are rejected because isFresh and isExpired compare elapsed time
        // against ttl.
        if (ttl <= 0) {
            throw new IllegalArgumentException("the duration is invalid " + ttl);
        }
        this.ttl = ttl;
    }

    public synchronized void addHost(String originalHost) {
        addFallback(new FallbackHost(originalHost));
    }

    public void reportFailure(String host, int status, long duration, long timestamp, Exception e) {
        // Status 0 marks success and -1 an exception, as passed by reportSuccess and
        // reportException.
        RequestMetrics metrics = new RequestMetrics(status, duration, timestamp, e);
        recordResult(host, metrics);
    }

    public void reportSuccessByUrl(String url, long duration, long timestamp) {

        URL urlInstance;
        try {
            urlInstance = new URL(url);
            // An unparsable URL is dropped without recording anything.
            reportSuccess(urlInstance.getHost(), duration, timestamp);

        } catch (MalformedURLException e) {

        }

    }

    public synchronized void recordResult(String host, RequestMetrics metrics) {
        for (FallbackHost fb : fallbacks) {
            // Only the first fallback whose host matches exactly receives the metrics; a host with
            // no stored fallback is ignored.
            if (TextUtils.equals(host, fb.host)) {
                fb.addMetrics(metrics);
                break;
            }
        }
    }

    public void reportFailureByUrl(String url, long duration, long timestamp, Exception e) {

        URL urlInstance;
        try {
            urlInstance = new URL(url);
            reportException(urlInstance.getHost(), duration, timestamp, e);
        } catch (MalformedURLException e1) {

        }

    }

    public synchronized void updateHosts(String[] hosts) {
        // First removes every existing entry whose host is in the new list.
        for (int i = fallbacks.size() - 1; i >= 0; i--) {
            for (String host : hosts) {
                if (TextUtils.equals(fallbacks.get(i).host, host)) {
                    fallbacks.remove(i);
                    break;
                }
            }

        }

        int maxPri = 0;
        for (FallbackHost fb : fallbacks) {
            if (fb.priority > maxPri) {
                maxPri = fb.priority;
            }
        }
        // New hosts get priorities above every remaining entry, descending in array order; maxPri
        // starts at 0, so it stays 0 when only the -1 original remains. Example: remaining max 2
        // and hosts [a, b, c] give a=5, b=4, c=3.
        for (int i = 0; i < hosts.length; i++) {
            addFallback(new FallbackHost(hosts[i], maxPri + hosts.length - i));
        }
    }

    public boolean isCurrentNetwork() {
        return TextUtils.equals(net, CacheManager.currentNetwork());
    }

    public void onHostUpdated(String host) {
    }

    public boolean isSameNetwork(HostIpInfo another) {
        return TextUtils.equals(net, another.net);
    }

    public void reportSuccess(String host, long duration, long timestamp) {
        reportFailure(host, 0, duration, timestamp, null);

    }

    public boolean isFresh() {
        // True while fewer than ttl milliseconds have passed since ts.
        return System.currentTimeMillis() - ts < ttl;
    }

    public void reportException(String host, long duration, long timestamp, Exception e) {
        reportFailure(host, -1, duration, timestamp, e);

    }

    public final synchronized void removeHost(String originalHost) {
        for (int i = fallbacks.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(fallbacks.get(i).host, originalHost)) {
                fallbacks.remove(i);
            }
        }
    }

    public boolean isExpired() {
        // The overall limit is the larger of ten days and ttl. Example: with the default one-day
        // ttl, an entry 11 days old expires on any network, while one 2 days old expires only when
        // net starts with "WIFI-".
        long defaultTtl = DEFAULT_TTL * 10;
        long durationTtl = (defaultTtl >= ttl) ? defaultTtl : ttl;
        long now = System.currentTimeMillis();
        // 总有效期，默认10天
        if (now - ts > durationTtl) {
            return true;
        }

        if (now - ts > ttl && net.startsWith("WIFI-")) {
            //如果在wifi网络环境, 并且已经超出ttl
            return true;
        }

        return false;

    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(net);
        sb.append("\n");
        // May fill the mKey cache as a side effect.
        sb.append(getKey());
        for (FallbackHost fb : fallbacks) {
            sb.append("\n");
            sb.append(fb.toString());
        }
        sb.append("\n");
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
