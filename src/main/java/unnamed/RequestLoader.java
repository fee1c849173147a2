/*
 * Fetches a URL by trying, in turn, the rewritten addresses a cached host record offers and then
 * the URL itself, stopping at the first non-empty response. requestWithRetry drives the loop and
 * delegates each attempt to a UrlBuilder such as QueryParamRequest, which appends parameters as a
 * query string and fetches through NetworkUtils. After each attempt it reports the elapsed time
 * and an estimated size to the host record; estimateRequestSize picks the size formula from the
 * builder's version.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RequestLoader {

    /**
     * For example, estimateSize(10, 100): 343 / 1448 is 0 in integer division, so the result is
     * 1080 + 10 + 100 = 1190; the 132 term adds one step for every further 1448 of i2.
     */
    public static int estimateSize(int i, int i2) {
        return ((i2 + 243) / 1448) * 132 + 1080 + i + i2;
    }

    public static int estimateSizeWithHeaders(int i, int i2, int i3) {
        return ((i2 + 200) / 1448) * 132 + 1011 + i2 + i + i3;
    }

    /**
     * Version 1 counts the URL length and the response bytes, version 2 also adds the parameter
     * length, and any other version gives -1.
     */
    public static int estimateRequestSize(UrlBuilder urlBuilder, String str, List<NameValuePair> list, String str2) {
        if (urlBuilder.getVersion() == 1) {
            return estimateSize(str.length(), utf8Length(str2));
        }
        if (urlBuilder.getVersion() == 2) {
            return estimateSizeWithHeaders(str.length(), totalParamLength(list), utf8Length(str2));
        }
        return -1;
    }

    /**
     * Counts bytes in UTF-8 rather than chars, so "é" gives 2; null or empty gives 0.
     */
    public static int utf8Length(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return str.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException unused) {
            return 0;
        }
    }

    public static String loadUrl(Context context, String str, List<NameValuePair> list) {
        return requestWithRetry(context, str, list, new QueryParamRequest(), true);
    }

    /**
     * Sums the name and value lengths, skipping empty ones, and doubles the total; a single pair
     * "id"="42" gives (2+2)·2 = 8. The list must be non-null.
     */
    public static int totalParamLength(List<NameValuePair> list) {
        int i = 0;
        for (NameValuePair next : list) {
            if (!TextUtils.isEmpty(next.getName())) {
                i += next.getName().length();
            }
            if (!TextUtils.isEmpty(next.getValue())) {
                i += next.getValue().length();
            }
        }
        return i * 2;
    }

    public static class QueryParamRequest extends UrlBuilder {
        public QueryParamRequest() {
            super(1);
        }

        @Override // unnamed.UrlBuilder
        public String buildUrl(Context context, String str, List<NameValuePair> list) throws MalformedURLException {
            URL url;
            // Without parameters the URL is fetched unchanged; otherwise each pair is appended as
            // an encoded query parameter.
            if (list == null) {
                url = new URL(str);
            } else {
                Uri.Builder buildUpon = Uri.parse(str).buildUpon();
                for (NameValuePair nameValuePair : list) {
                    buildUpon.appendQueryParameter(nameValuePair.getName(), nameValuePair.getValue());
                }
                url = new URL(buildUpon.toString());
            }
            return NetworkUtils.fetch(context, url);
        }
    }

    /**
     * Returns null when there is no network or a URL is malformed; z selects whether cached host
     * rewrites are tried.
     */
    public static String requestWithRetry(Context context, String str, List<NameValuePair> list, UrlBuilder urlBuilder, boolean z) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return null;
        }
        try {
            ArrayList<String> arrayList2 = new ArrayList<>();
            HostIpInfo hostIpInfo;
            if (z) {
                hostIpInfo = CacheManager.getInstance().getHostInfo(str);
                if (hostIpInfo != null) {
                    arrayList2 = hostIpInfo.rewriteUrls(str);
                }
            } else {
                hostIpInfo = null;
            }
            // The original URL is added last if the rewrites lack it, so it is tried even when no
            // host record exists.
            if (!arrayList2.contains(str)) {
                arrayList2.add(str);
            }
            Iterator<String> it = arrayList2.iterator();
            String str2 = null;
            while (it.hasNext()) {
                String next = it.next();
                ArrayList arrayList;
                if (list == null) {
                    arrayList = null;
                } else {
                    // Each attempt gets its own copy of the parameters, so changes made during one
                    // builder call do not carry into the next.
                    arrayList = new ArrayList(list);
                }
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    if (!urlBuilder.accept(context, next, arrayList)) {
                        // A refused URL ends the loop and returns the previous attempt's result,
                        // which is null or empty.
                        return str2;
                    }
                    str2 = urlBuilder.buildUrl(context, next, arrayList);
                    if (!TextUtils.isEmpty(str2)) {
                        if (hostIpInfo != null) {
                            hostIpInfo.reportSuccessByUrl(next, System.currentTimeMillis() - currentTimeMillis, estimateRequestSize(urlBuilder, next, arrayList, str2));
                        }
                        return str2;
                    }
                    if (hostIpInfo != null) {
                        hostIpInfo.reportFailureByUrl(next, System.currentTimeMillis() - currentTimeMillis, estimateRequestSize(urlBuilder, next, arrayList, str2), null);
                    }
                } catch (IOException e) {
                    if (hostIpInfo != null) {
                        hostIpInfo.reportFailureByUrl(next, System.currentTimeMillis() - currentTimeMillis, estimateRequestSize(urlBuilder, next, arrayList, str2), e);
                    }
                    e.printStackTrace();
                }
            }
            return str2;
        } catch (MalformedURLException e3) {
            e3.printStackTrace();
        }
        return null;
    }
}
