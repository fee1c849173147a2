/*
 * Sends HTTP or HTTPS POST requests and returns the response body as bytes. sendRequest checks an
 * HttpRequest, may switch it to HTTPS, builds a fresh HttpRequester from the request's timeouts
 * and proxy, calls post, and then queues pending background work. post gets its connection from
 * openConnection, which sets headers and timeouts through applyHeaders. post then writes the body
 * and hands the connection to readResponse, which gunzips when needed and disconnects. The static
 * targetSdkVersion is a process-wide cache filled on first lookup.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class HttpRequester{


    public int readTimeout;
    public int connectTimeout;
    public SSLContext sslContext;
    public HostnameVerifier hostnameVerifier;
    public Proxy proxy;
    /**
     * Cached target SDK level; zero or below means it is not yet read, so getTargetSdkVersion asks
     * the Context again.
     */
    public static int targetSdkVersion;
    /**
     * Decides whether openConnection casts to HttpsURLConnection and installs sslContext and
     * hostnameVerifier; the constructor also creates sslContext only when this is set.
     */
    public boolean useHttps;

    /**
     * @param connectTimeout 连接超时
     * @param readTimeout 读取超时
     * @param proxy 代理，可为空
     * @param useHttps 是否使用 HTTPS
     */
    public HttpRequester(int connectTimeout, int readTimeout, Proxy proxy, boolean useHttps){
        // The hostname argument is not used: verify passes only when the platform default verifier
        // accepts the session against one of two fixed wildcard host patterns.
        hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                HostnameVerifier hv =
                        HttpsURLConnection.getDefaultHostnameVerifier();
                return (hv.verify("*.amap.com", session) || hv.verify("*.apilocate.amap.com", session));
            }
        };
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
        this.useHttps = useHttps;
        if (useHttps) {
            try{
                // Null key managers, trust managers and random source make TLS use the platform
                // defaults; if this throws, the error is printed and sslContext stays null.
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, null, null);
                sslContext = context;
            }catch(Throwable e){
                e.printStackTrace();
            }
        }

    }

    public static int getTargetSdkVersion(Context ctx) {
        // The target SDK is read once per process, and later calls return the cached value even
        // for another Context. A null Context leaves it at 0, so isTargetSdk28OrLater then returns
        // false.
        if (targetSdkVersion <= 0 && Build.VERSION.SDK_INT >= 4 && ctx != null) {
            targetSdkVersion = ctx.getApplicationContext().getApplicationInfo().targetSdkVersion;
        }
        return targetSdkVersion;
    }






    /**
     * Joins entries as key=value pairs separated by '&', URL-encoding both with the platform
     * default charset, and turns a null value into an empty one. For example, {a="x y", b=null}
     * gives "a=x+y&b=" in the map's iteration order. A null map returns null and an empty map
     * returns "".
     */
    public static String buildQueryString(Map<String,String> params){
        if(params == null){
            return null;
        }
        StringBuilder sb = new StringBuilder();

        Iterator iterator = params.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String,String> entry = (Map.Entry<String,String>) iterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if(value == null){
                value = "";
            }

            if(sb.length() > 0) {
                sb.append("&");
            }

            sb.append(URLEncoder.encode(key));
            sb.append("=");
            sb.append(URLEncoder.encode(value));
        }

        return sb.toString();
    }

    /**
     * Runs BackgroundTaskRunner.runPending on its executor instead of the caller's thread;
     * failures to submit or to run are printed and not rethrown.
     */
    public static void flushPending() {
        try {
            BackgroundTaskRunner.getExecutor().submit(new Runnable() {public void run() {
                try {
                    BackgroundTaskRunner.runPending();
                } catch (Throwable th) {
                    th.printStackTrace();
                }

            }});
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }



    /**
     * The boolean is passed on as the useHttps argument of the new HttpRequester, not as the HTTP
     * method, because post always sends POST.
     */
    public static byte[] sendRequest(Context context, HttpRequest requester, boolean isPostFlag) throws IOException, Exception{
        validateRequest(requester);
        Proxy proxy = null;
        proxy = requester.proxy;

        // On API 28 or later with a target SDK of 28 or later, HTTPS is forced and requester.url
        // gets the https scheme; URLs already starting with "https" are left alone. Any failure
        // here is swallowed, so the request goes ahead with the values it had.
        if (!isPostFlag) {
            try {
                boolean apiSupported = isApi28OrLater();
                boolean targetSupported = isTargetSdk28OrLater(context);
                // 系统与 targetSdk 均不低于 28 时强制改用 https
                if (apiSupported && targetSupported) {
                    isPostFlag = true;
                    if (requester != null) {
                        String httpUrl = requester.getUrl();
                        if (!TextUtils.isEmpty(httpUrl) && !httpUrl.startsWith("https")) {
                            try {
                                Uri first = Uri.parse(httpUrl);
                                Uri.Builder buildUpon = first.buildUpon();
                                buildUpon.scheme("https");
                                requester.url = buildUpon.build().toString();
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }

                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
        // Each call builds a new HttpRequester, so the TLS context and verifier are per request.
        // flushPending runs only after a successful response, because post throws otherwise.
        byte[] result = (new HttpRequester(requester.connectTimeout, requester.readTimeout, proxy, isPostFlag)).post(requester.getRequestUrl(),requester.getHeaders(),requester.getBody());
        flushPending();

        return result;
    }

    public static boolean isApi28OrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isTargetSdk28OrLater(Context srcContext) {
        return getTargetSdkVersion(srcContext) >= 28;
    }
    /**
     * Rejects a null request and a null or empty URL before any network work.
     */
    public static void validateRequest(HttpRequest request) throws Exception {
        if (request == null) {
            throw new Exception("requeust is null");
        } else if (request.getUrl() == null || "".equals(request.getUrl())) {
            throw new Exception("request url is empty");
        }
    }

    // 读取网络请求返回结果，gzip 数据自动解压
    public final byte[] readResponse(HttpURLConnection conn) throws IOException, Exception {
        ByteArrayOutputStream baos = null;
        InputStream inStream = null;
        PushbackInputStream pin = null;
        GZIPInputStream ginzip = null;
        byte[] receivedBytes = null;
        try {
            // Reading the header fields first sends the request and makes the status available to
            // getResponseCode.
            conn.getHeaderFields();
            int status = conn.getResponseCode();
            if(status == HttpURLConnection.HTTP_OK){
                baos = new ByteArrayOutputStream();
                inStream = conn.getInputStream();
                // A two-byte pushback lets the gzip magic be peeked and put back, so both branches
                // read the body from its first byte. If fewer than two bytes arrive, header keeps
                // zeros and the plain branch is taken.
                pin = new PushbackInputStream(inStream, 2);
                byte[] header = new byte[2];
                int headerLength = pin.read(header);
                if (headerLength > 0) {
                    pin.unread(header, 0, headerLength);
                }
                // gzip 魔数 0x1f 0x8b
                if (header[0] == 31 && header[1] == -117) {
                    ginzip = new GZIPInputStream(pin);
                    byte[] buffer = new byte[1024];
                    int len;
                    while((len = ginzip.read(buffer)) != -1){
                        baos.write(buffer, 0, len);
                    }
                }else{
                    byte[] buffer = new byte[1024];
                    int len;
                    while((len = pin.read(buffer)) != -1){
                        baos.write(buffer, 0, len);
                    }
                }

                receivedBytes = baos.toByteArray();
            }else{
                // Any status other than 200, other 2xx codes included, becomes an Exception
                // carrying the server's message and code.
                throw new Exception("网络异常原因："+conn.getResponseMessage()+" 网络异常状态码："+status);
            }
            return receivedBytes;
        }finally {
            // Each stream is closed on its own, and close errors are printed and dropped so one
            // failure doesn't skip the rest; the connection is disconnected on success and on
            // error.
            if(baos != null){
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(inStream != null){
                try {
                    inStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(pin != null){
                try {
                    pin.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(ginzip != null){
                try {
                    ginzip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(conn != null){
                try{
                    conn.disconnect();
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
        }
    }

    public HttpURLConnection openConnection(String url, Map<String, String> headers, boolean isPost) throws IOException {
        URL urlObj = new URL(url);
        URLConnection conn;

        if(proxy != null){
            conn = urlObj.openConnection(proxy);
        }else{
            conn = urlObj.openConnection();
        }


        HttpURLConnection httpConn;
        if (!useHttps) {
            httpConn = (HttpURLConnection) conn;
        } else {
            // When useHttps is set the URL must be https, since this cast fails for a plain http
            // connection.
            HttpsURLConnection httpsConn = (HttpsURLConnection)conn;
            httpsConn.setSSLSocketFactory(this.sslContext.getSocketFactory());
            httpsConn.setHostnameVerifier(this.hostnameVerifier);
            httpConn = httpsConn;
        }
        // Asks the server to close the connection after the response on API levels above 13.
        if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
            httpConn.setRequestProperty("Connection", "close");
        }
        this.applyHeaders(headers,httpConn);

        // post always passes true, so only other callers reach the GET branch.
        if(isPost){
            httpConn.setRequestMethod("POST");
            httpConn.setUseCaches(false);
            httpConn.setDoInput(true);
            httpConn.setDoOutput(true);
        }else{
            httpConn.setRequestMethod("GET");
            httpConn.setDoInput(true);
        }




        return httpConn;
    }


    public final void applyHeaders(Map<String, String> headers, HttpURLConnection httpConn) {
        if (headers != null) {
            Iterator iterator = headers.keySet().iterator();

            while(iterator.hasNext()) {
                String trace = (String)iterator.next();
                httpConn.addRequestProperty(trace, (String)headers.get(trace));
            }
        }

        try {
            // Each connection gets a fresh csid header, a random UUID without hyphens: 36
            // characters minus 4 gives 32 hex characters.
            String csid = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
            httpConn.addRequestProperty("csid", csid);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        httpConn.setConnectTimeout(this.connectTimeout);
        httpConn.setReadTimeout(this.readTimeout);
    }
    // 发出网络请求
    public byte[] post(String url, Map<String,String>headers, byte[] body) throws IOException , Exception{
        byte[] resp = null;
        HttpURLConnection connection = openConnection(url, headers, true);
        DataOutputStream out = null;
        try {
            // A null or empty body skips the output stream, so nothing is written, though the
            // method is still POST.
            if(body != null && body.length > 0){
                out = new DataOutputStream(connection.getOutputStream());
                out.write(body);
                out.close();
            }
            connection.connect();
        } catch (Exception e) {
            // On a write or connect failure the stream is closed again and the connection dropped
            // before rethrowing, so readResponse is not reached.
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            connection.disconnect();
            throw e;
        }

        resp = readResponse(connection);
        return resp;
    }
}
