/*
 * Static helpers that send a BaseRequest2 in up to two attempts. requestWithFallback sets the
 * protocol, and when isHostAllowed passes it makes a primary attempt whose degrade type and
 * timeout come from getDegradeMode and getMaxTimeout. If that attempt yields no non-empty body, a
 * second attempt runs with getDegradeStrategy and the time left from getRetryTimeout. checkRequest
 * guards the entry points, and the decisions read shared static settings from HostValidator
 * (retryEnabled, degradeTimeout).
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public final class HttpDispatcher {
    public static String sessionId = "";
    public static int retryInterval;


    public static HashMap<String,String> cookies;
    public static HttpDispatcher instance;
    public static HashMap<String,String> headers;
    public static HashMap<String,String> params;

    public HttpDispatcher() {
        // Each new instance, including the one getInstance creates, runs HostValidator.init.
        HostValidator.init();
    }

    /**
     * Returns true when the host is not allowed or when anything inside the try throws. It returns
     * false when the URL equals the redirect URL or the mode is SINGLE, and otherwise follows
     * HostValidator.retryEnabled. checkRequest runs before the try, so a null request or empty URL
     * still throws.
     */
    public static boolean shouldRetry(BaseRequest2 request) throws SdkException
    {
        checkRequest(request);
        try {
            if(!HttpDispatcher.isHostAllowed(request)){
                return true;
            }
            String redirectUrl = request.getRedirectUrl();
            if(request.getUrl().equals(redirectUrl)){
                return false;
            }
            if(request.getDispatchMode() == BaseRequest2.DispatchMode.SINGLE){
                return false;
            }
            if(HostValidator.retryEnabled){
                return true;
            }
            return false;
        }
        catch(Throwable e){
            return true;
        }
    }

    /**
     * Computes the time left in the request's budget. Example: timeout 5000 and 3500 ms elapsed
     * gives 1500; with 4500 ms elapsed, only 500 remains, which is under 1000, so min(1000, 5000)
     * = 1000 is returned. A startTime of 0 counts as no time elapsed. FIX and SINGLE always get
     * the full timeout, and any failure, including a bad request, yields 5000.
     */
    public static int getRetryTimeout(BaseRequest2 request, long startTime) {
        try {
            checkRequest(request);
            long elapsed = 0;
            if(startTime != 0){
                elapsed = SystemClock.elapsedRealtime() - startTime;
            }
            int timeout = request.getTimeout();
            if(request.getDispatchMode() != BaseRequest2.DispatchMode.FIX &&
               request.getDispatchMode() != BaseRequest2.DispatchMode.SINGLE) {
                int i = timeout;
                if (elapsed >= i || (i - elapsed) < 1000) {
                    return Math.min(1000, request.getTimeout());
                }
                return (int) (timeout - elapsed);
            }
            return timeout;
        } catch (Throwable e) {
            return 5000;
        }
    }

    public static HttpDispatcher getInstance() {
        if (instance == null) {
            instance = new HttpDispatcher();
        }
        return instance;
    }

    public static NetworkResult request(BaseRequest2 request) throws SdkException
    {
        return requestWithFallback(request, request.isHttps());
    }

    public static NetworkResult executeRequest(BaseRequest2 request, BaseRequest2.DegradeType flag, int timeout) throws SdkException
    {
        try {
            checkRequest(request);
            // The degrade type and connect timeout are set on the request object itself, so each
            // attempt overwrites the previous attempt's values.
            request.setDegradeType(flag);
            request.setConnectTimeout(timeout);
            return new HttpExecutor().execute(request);
        }
        catch (SdkException e){
            throw e;
        }
        catch(Throwable e){
            e.printStackTrace();
            // Any non-SdkException failure is printed and replaced by a generic SdkException, so
            // callers only ever see SdkException.
            throw new SdkException("\u672a\u77e5\u7684\u9519\u8bef");
        }
    }

    public static BaseRequest2.DegradeType getDegradeMode(BaseRequest2 request, boolean flag){
        if(request.getDispatchMode() == BaseRequest2.DispatchMode.FIX){
            return BaseRequest2.DegradeType.FIX_NONDEGRADE;
        }
        if(request.getDispatchMode() == BaseRequest2.DispatchMode.SINGLE){
            return BaseRequest2.DegradeType.NEVER_GRADE;
        }
        if(flag){
            return BaseRequest2.DegradeType.FIRST_NONDEGRADE;
        }
        return BaseRequest2.DegradeType.NEVER_GRADE;
    }

    @Deprecated
    public static NetworkResult requestWithFallback(BaseRequest2 request, boolean https_infer) throws SdkException
    {
        checkRequest(request);
        request.setProtocol(https_infer ? BaseRequest2.Protocol.HTTPS : BaseRequest2.Protocol.HTTP);
        NetworkResult result = null;
        boolean allowRetry;
        boolean error_flag = false;
        long startTime = 0;
        // When the host is not allowed, the primary attempt is skipped: error_flag stays false and
        // startTime stays 0, so the fallback uses a DEGRADE_ONLY type with the full timeout.
        if(isHostAllowed(request)) {
            allowRetry = HttpDispatcher.shouldRetry(request);
            try {
                startTime = SystemClock.elapsedRealtime();
                result = HttpDispatcher.executeRequest(request, getDegradeMode(request,allowRetry), HttpDispatcher.getMaxTimeout(request, allowRetry));
            }
            catch(SdkException e2) {
                // Error code 21 in INTERRUPT_IO mode is rethrown even when a retry is allowed.
                if(e2.getErrorCode() == 21 && request.getDispatchMode() == BaseRequest2.DispatchMode.INTERRUPT_IO){
                    throw e2;
                }
                if(!allowRetry){
                    throw e2;
                }
                error_flag = true;
            }
        }
        // A result with a null or empty body also falls through to the second attempt.
        if(result != null && result.body != null && result.body.length > 0) {
            return result;
        }
        try {
            result = HttpDispatcher.executeRequest(request, getDegradeStrategy(request,error_flag), getRetryTimeout(request,startTime));
        }
        catch(SdkException e) {
            throw e;
        }
        return result;
    }

    /**
     * The host checked is request.getHost() when it is non-empty, and otherwise the host parsed
     * from the redirect URL. An empty redirect URL gives false, while a URL that fails to parse
     * gives true.
     */
    public static boolean isHostAllowed(BaseRequest2 request) throws SdkException
    {
        checkRequest(request);
        try {
            String url = request.getRedirectUrl();
            if(TextUtils.isEmpty(url)){
                return false;
            }
            String host = new URL(url).getHost();
            String hostTemp = request.getHost();
            if(!TextUtils.isEmpty(hostTemp)){
                host = request.getHost();
            }
            return HostValidator.isHostAllowed(host);
        }
        catch (Throwable e){
            return true;
        }
    }

    public static BaseRequest2.DegradeType getDegradeStrategy(BaseRequest2 request, boolean flag){
        if(request.getDispatchMode() == BaseRequest2.DispatchMode.FIX){
            if(flag){
                return BaseRequest2.DegradeType.FIX_DEGRADE_BYERROR;
            }
            return BaseRequest2.DegradeType.FIX_DEGRADE_ONLY;
        }
        if(flag){
            return BaseRequest2.DegradeType.DEGRADE_BYERROR;
        }
        return BaseRequest2.DegradeType.DEGRADE_ONLY;
    }

    /**
     * Example: timeout 10000 with degradeTimeout 3000 returns 3000 when degrading is allowed and
     * 10000 when it is not. A timeout of 2000 is below 3000, so 2000 is returned either way. FIX
     * and SINGLE always use the request's own timeout.
     */
    public static int getMaxTimeout(BaseRequest2 request, boolean allowDegrade){
        try {
            checkRequest(request);
            int mainTimeout = request.getTimeout();
            int degradeTimeout = HostValidator.degradeTimeout;
            if(request.getDispatchMode() == BaseRequest2.DispatchMode.FIX || request.getDispatchMode() == BaseRequest2.DispatchMode.SINGLE){
                return mainTimeout;
            }
            if(mainTimeout < degradeTimeout){
                return mainTimeout;
            }
            if(allowDegrade){
                return degradeTimeout;
            }
            return mainTimeout;
        }
        catch(Throwable e){
            return 5000;
        }
    }

    public static void checkRequest(BaseRequest2 request) throws SdkException {
        if(request == null){
            throw new SdkException("requeust is null");
        }
        String url = request.getUrl();
        if(url == null || "".equals(url)){
            throw new SdkException("request url is empty");
        }
    }

    public interface ConnectionFactory {
        URLConnection openConnection();
    }
}
