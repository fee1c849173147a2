/*
 * Resolves alternative server IPs through an HTTP DNS lookup and rewrites outgoing location
 * requests to connect to them. refreshIps fetches the IPv4 and IPv6 lists on a background task,
 * throttled by the TTL and a one-minute floor. nextIp picks the first listed IP not in failedIps
 * and falls back to the IP saved in SharedPreferences. redirectLocation applies that IP to a
 * request. onIpResult and onIpFailed report outcomes back, saving working IPs or blacklisting
 * failing ones and forcing a refresh. Per-protocol state lives in two Settings2 objects chosen by
 * stateFor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * httpdns请求管理类
 */
public final class HttpDnsManager {

    /**
     * 默认120秒，返回的ttl大于30秒时使用返回的ttl
     */
    public long ttlMillis = DEFAULT_TTL;

    /**
     * Type codes passed to every per-protocol method; stateFor and lastIpKey treat any value other
     * than ipv6Type as IPv4.
     */
    public static int ipv4Type = 1;
    public static int ipv6Type = 2;
    /**
     * Zero means no lookup has been sent yet, so the first refreshIps call skips the time
     * throttle.
     */
    public long lastRequestTime = 0;
    public Context context;
    public static HttpDnsManager instance = null;
    /**
     * Filled by onIpFailed and consulted by nextIp, restoreIp and persistLastIp, which skip any IP
     * listed here.
     */
    public ArrayList<String> failedIps = new ArrayList<String>();
    /**
     * Last IP written by persistLastIp, shared by both protocols.
     */
    public String lastIp;

    public Settings2 ipv4State = new Settings2();
    public Settings2 ipv6State = new Settings2();
    /**
     * Set when a lookup task is submitted; while it is set, non-forced refreshes return early
     * unless ConfigUtils allows repeats.
     */
    public boolean pendingUpdate = false;
    public HttpDnsManager(Context context) {
        this.context = context;
    }

    public synchronized static HttpDnsManager getInstance(Context context) {
        if (instance == null) {
            instance = new HttpDnsManager(context);
        }
        return instance;
    }


    public final String nextIp(int type) {
        refreshIps(false, type);

        Settings2 settingsState = stateFor(type);
        String[] ips = settingsState.getTags();
        String tips = null;
        // With no fetched list, the saved IP is restored; the returned label may be null when
        // nothing was saved or the saved IP had failed.
        if (ips == null || ips.length <= 0) {
            //说明没有从请求配置
            restoreIp(type);
            return stateFor(type).getLabel();
        }
        for (String o : ips) {
            if (!failedIps.contains(o)) {
                tips = o;
                break;
            }
        }
        if (!TextUtils.isEmpty(tips)) {
            stateFor(type).setLabel(tips);
            return tips;
        } else {
            return null;
        }
    }

    /**
     * Returns the IP written into the request, or null when HTTP DNS is off, the host is excluded
     * or rejected, no IP is available, or any exception occurs (exceptions are swallowed).
     */
    public final String redirectLocation(AmapLoc location, int type) {
        try {
            if (!ConfigUtils.isHttpDnsEnabled()) {
                return null;
            }
            if (location != null) {
                //httpdns请求切换
                String old = location.getToken();
                URL urlTmp = new URL(old);
                String host = urlTmp.getHost();

                /**
                 * 海外的就不走httpdns了
                 */
                if ("http://abroad.apilocate.amap.com/mobile/binary".equals(old) || "abroad.apilocate.amap.com".equals(host)) {
                    return null;
                }

                String dnsHost = host;
                // The main locate host is looked up and sent as Host under a separate DNS name.
                if ("apilocate.amap.com".equalsIgnoreCase(host)) {
                    dnsHost = "httpdns.apilocate.amap.com";
                }

                /**
                 * 校验不通过就不往后走
                 */
                if (!HostValidator.isAllowed(dnsHost)) {
                    return null;
                }

                String targetIp = nextIp(type);
                if (!TextUtils.isEmpty(targetIp)) {
                    String httpdns = old.replace(host, targetIp);
                    //改写URL
                    location.replaceUrl(httpdns);

                    //添加或改写Host的Header
                    location.getHeaders().put("host", dnsHost);
                    // The Host header lets the server route by name even though the connection
                    // goes to a raw IP.
                    location.setOriginHost(dnsHost);

                    boolean isIpv6 = (type == ipv6Type);
                    location.setIpv6(isIpv6);

                    return targetIp;
                }

            }
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Records the outcome; on success it persists the current IP only when it differs from the
     * saved one, so a working IP is kept across restarts.
     */
    public final void onIpResult(boolean success, int type) {
        stateFor(type).setSucceeded(success);
        if (success) {
            String savedIp = stateFor(type).getSummary();
            String currentIp = stateFor(type).getLabel();
            if (!TextUtils.isEmpty(currentIp) && !currentIp.equals(savedIp)) {
                SharedPreferences.Editor edit = PrefsUtil.getEditor(context, "cbG9jaXA");
                PrefsUtil.putString(edit, lastIpKey(type), currentIp);
                PrefsUtil.commit(edit);
            }
        }
    }

    public final Settings2 stateFor(int ipProtocol) {
        if (ipProtocol == ipv6Type) {
            return ipv6State;
        } else {
            return ipv4State;
        }
    }

    /**
     * 从缓存恢复上次保存的ip
     */
    public final void restoreIp(int type) {
        // The SharedPreferences file name is used as it stands; each protocol has its own key.
        String lastIp = PrefsUtil.getString(context, "cbG9jaXA", lastIpKey(type), null);
        // A saved IP that has since been marked failed is not restored.
        if (!TextUtils.isEmpty(lastIp) && !failedIps.contains(lastIp)) {
            stateFor(type).setLabel(lastIp);
            stateFor(type).setSummary(lastIp);
            // restoreIp sets this flag, and onIpFailed reads it to tell a restored IP from a
            // fetched one.
            stateFor(type).setCancelable(true);
        }
    }


    /**
     * 获取httpdns地址的ip
     */
    public final synchronized void refreshIps(boolean force, int type) {
        // force only bypasses this pending check; the time checks below still apply.
        if (!force && !ConfigUtils.allowsRepeatedDnsRefresh()) {
            if (pendingUpdate) {
                return;
            }
        }

        // Example: with ttlMillis at 120000 and the last request 50 s ago, the call returns. With
        // a 40 s TTL and 50 s elapsed, the one-minute floor still blocks the call until 60 s have
        // passed.
        if (lastRequestTime != 0) {
            long nowTime = System.currentTimeMillis();
            if ((nowTime - lastRequestTime) < ttlMillis) {
                return;
            }
            if (nowTime - lastRequestTime < 60 * 1000) {
                //两次更新至少间隔1分钟
                return;
            }
        }
        // The timestamp and flag are set before submitting; because the method is synchronized,
        // concurrent callers see the throttle at once.
        lastRequestTime = System.currentTimeMillis();
        pendingUpdate = true;
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        final StringBuffer sb = new StringBuffer();
        for (StackTraceElement trace : traces) {
            sb.append(trace.getClassName() + "(" + trace.getMethodName() + ":" + trace.getLineNumber() + "),");
        }
        TaskExecutor.getInstance().submit(new ThreadTask() {
            @Override
            public void execute() {
                // The query asks for version 6 or 4 by type, but the parsing below reads both the
                // "ips" and "ipsv6" arrays.
                String url = "http://" + ConfigUtils.getHttpDnsServer() + "?host=dualstack-a.apilocate.amap.com&query=" + (type == HttpDnsManager.ipv6Type ? 6 : 4);


                HttpRequestConfig req = new HttpRequestConfig();
                req.setUrl(url);
                req.setHost(url);
                req.setDispatchMode(BaseRequest2.DispatchMode.SINGLE);
                req.setProtocol(BaseRequest2.Protocol.HTTP);
                String content = null;
                try {

                    HttpDispatcher.getInstance();
                    NetworkResult networkResp = HttpDispatcher.request(req);
                    // The body is decoded with the platform default charset.
                    content = new String(networkResp.body);
                    JSONObject decodeResult = new JSONObject(content);
                    String[] newIps = HttpDnsManager.parseIps(decodeResult.optJSONArray("ips"), HttpDnsManager.ipv4Type);
                    // A list is stored only when it is non-empty and differs element by element in
                    // order from the current one; the same IPs in a new order count as a change.
                    // Its first entry is then persisted.
                    if (newIps != null && newIps.length > 0 && !HttpDnsManager.ipsMatch(newIps, HttpDnsManager.getState(HttpDnsManager.this, HttpDnsManager.ipv4Type).getTags())) {
                        HttpDnsManager.getState(HttpDnsManager.this, HttpDnsManager.ipv4Type).setTags(newIps);
                        HttpDnsManager.persistLastIpFor(HttpDnsManager.this, HttpDnsManager.ipv4Type);
                    }

                    //更新ipv6
                    String[] newIpsV6 = HttpDnsManager.parseIps(decodeResult.optJSONArray("ipsv6"), HttpDnsManager.ipv6Type);
                    if (newIpsV6 != null && newIpsV6.length > 0 && !HttpDnsManager.ipsMatch(newIpsV6, HttpDnsManager.getState(HttpDnsManager.this, HttpDnsManager.ipv6Type).getTags())) {
                        HttpDnsManager.getState(HttpDnsManager.this, HttpDnsManager.ipv6Type).setTags(newIpsV6);
                        HttpDnsManager.persistLastIpFor(HttpDnsManager.this, HttpDnsManager.ipv6Type);
                    }
                    if (decodeResult.has("ips") || decodeResult.has("ipsv6")) {
                        // A TTL is taken only when the response has an IP array and the TTL
                        // exceeds 30 seconds; ttl 60 gives ttlMillis 60000, while ttl 20 keeps the
                        // previous value.
                        if (decodeResult.has("ttl")) {
                            int ttl = decodeResult.getInt("ttl");
                            if (ttl > 30) {
                                HttpDnsManager.setTtlMillis(HttpDnsManager.this, ttl * 1000);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Network or JSON failures leave the IP state unchanged and are reported as an
                    // event carrying the exception message.
                    JSONObject errdata = new JSONObject();
                    try {
                        errdata.put("key", "dnsError");
                        errdata.put("reason", e.getMessage());
                    } catch (Throwable f) {
                    }
                    ErrorReporter4.reportEvent(HttpDnsManager.getContext(HttpDnsManager.this), "O018", errdata);
                }
            }
        });
    }

    public static String lastIpKey(int type) {
        if (type == ipv6Type) {
            return "last_ip_6";
        }
        return "last_ip_4";
    }

    public static String[] parseIps(JSONArray jsonArray, int type) throws JSONException {
        return parseIpArray(jsonArray, type);
    }

    /**
     * A null or empty array gives an empty result; empty strings leave null at their positions.
     */
    public static String[] parseIpArray(JSONArray jsonArray, int type) throws JSONException {
        if (jsonArray == null || jsonArray.length() == 0) {
            return new String[]{};
        }
        int len = jsonArray.length();
        String[] ips = new String[len];
        for (int i = 0; i < len; i++) {
            String ip = jsonArray.getString(i);
            if (!TextUtils.isEmpty(ip)) {
                if (type == ipv6Type) {
                    ip = "[" + ip + "]"; // ipv6地址加方括号
                }
                ips[i] = ip;
            }
        }

        return ips;
    }

    public static boolean ipsMatch(String[] a, String[] b) {
        return sameIps(a, b);
    }

    /**
     * Returns false when either side is null or empty, so a fresh list never matches an empty
     * current list and is always stored.
     */
    public static boolean sameIps(String[] a, String[] b) {
        if (a == null || a.length == 0 || b == null || b.length == 0) {
            return false;
        }
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0, n = a.length; i < n; i++) {
            if (!a[i].equals(b[i])) {
                return false;
            }
        }
        return true;
    }

    public static void persistLastIpFor(HttpDnsManager manager, int type) {
        manager.persistLastIp(type);
    }

    /**
     * Only the first IP is persisted, and it is skipped when it equals lastIp (shared across
     * protocols) or has failed.
     */
    public final void persistLastIp(int type) {
        Settings2 settingsState = stateFor(type);
        if (settingsState.getTags() != null && settingsState.getTags().length > 0) {
            String ip = settingsState.getTags()[0];
            if (!ip.equals(lastIp) && !failedIps.contains(ip)) {
                lastIp = ip;
                SharedPreferences.Editor edit = PrefsUtil.getEditor(context, "cbG9jaXA");
                PrefsUtil.putString(edit, lastIpKey(type), lastIp);
                PrefsUtil.commit(edit);
            }
        }
    }


    /**
     * The saved key is removed only when the state reports itself restored, and the cancelable
     * flag is then cleared.
     */
    public final void clearPersistedIp(int type) {
        if (stateFor(type).isRestored()) {
            SharedPreferences.Editor edit = PrefsUtil.getEditor(context, "cbG9jaXA");
            PrefsUtil.remove(edit, lastIpKey(type));
            PrefsUtil.commit(edit);
            stateFor(type).setCancelable(false);

        }
    }


    /**
     * When the flag restoreIp sets is off, the current IP is blacklisted, its saved copy is
     * cleared, and a forced refresh runs, still subject to the time throttle. Otherwise only the
     * saved copy is removed, without blacklisting.
     */
    public final void onIpFailed(int type) {
        Settings2 settingsState = stateFor(type);
        if (!settingsState.isCancelable()) {
            failedIps.add(stateFor(type).getLabel());
            clearPersistedIp(type);
            refreshIps(true,type);
        } else {
            clearPersistedIp(type);
        }
    }

    /**
     * The static accessors below let the anonymous lookup task reach instance state.
     */
    public static Context getContext(HttpDnsManager manager) {
        return manager.context;
    }

    public static Settings2 getState(HttpDnsManager manager, int type) {
        return manager.stateFor(type);
    }

    public static long setTtlMillis(HttpDnsManager manager, long newValue) {
        manager.ttlMillis = newValue;
        return newValue;
    }


    private static final long DEFAULT_TTL = 120 * 1000;
}
