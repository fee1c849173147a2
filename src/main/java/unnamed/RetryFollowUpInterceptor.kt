package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.HttpURLConnection.HTTP_CLIENT_TIMEOUT
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_PROXY_AUTH
import java.net.HttpURLConnection.HTTP_SEE_OTHER
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import java.net.ProtocolException
import java.net.Proxy
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Interceptor that retries the same request after recoverable connection failures and follows 3xx,
 * 401, 407, 408, 421 and 503 responses. It handles at most MAX_FOLLOW_UPS follow-ups per call.
 */
class RetryFollowUpInterceptor(
        /**
         * Returns the client this interceptor uses.
         */
        val client: HttpClient) :
    Interceptor {

    /**
     * This interceptor recovers from failures and follow redirects as necessary. It may throw an
     * [IOException] if the call was canceled.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        var request = realChain.request()
        val transmitter = realChain.call()
        var followUpCount = 0
        var priorResponse: Response? = null
        // Set to false after a recovered failure and back to true after a follow-up. The value is
        // passed on to enterNetworkInterceptorExchange on the next pass.
        var releaseConnection = true
        // 尝试的异常列表
        var priorException = listOf<IOException>()
        while (true) {
            transmitter.enterNetworkInterceptorExchange(request, releaseConnection)
            var response: Response
            // Stays true on every path except returning a response. This way the finally block
            // closes the exchange on throws, retries and follow-ups.
            var closeActiveExchange = true
            try {
                // 已取消，抛出异常
                if (transmitter.isCanceled()) {
                    throw IOException("Canceled")
                }
                // 或得到response
                try {
                    response = realChain.proceed(request)
                } catch (e: RouteException) {
                    // The attempt to connect via a route failed. The request will not have been sent.
                    if (!shouldRecover(e.lastConnectException(), transmitter, request, false)) {
                        // Throws the last route failure, carrying the exceptions of earlier
                        // recovered attempts via withSuppressed.
                        throw e.lastConnectException().apply { withSuppressed(priorException) }
                    }
                    // Builds a new list each time, so it grows by one entry per recovered failure
                    // in this call.
                    priorException = priorException + e.lastConnectException()
                    releaseConnection = false
                    continue
                } catch (e: IOException) {
                    // An attempt to communicate with a server failed. The request may have been sent.
                    if (!shouldRecover(e, transmitter, request, e !is RequestException)) {
                        throw e.apply { withSuppressed(priorException) }
                    }
                    priorException = priorException + e
                    // Retry the request.
                    releaseConnection = false
                    continue
                }

                // Attach the prior response if it exists. Such responses never have a body.
                if (priorResponse != null) {
                    // Each follow-up response links to the previous one, forming a chain of
                    // body-less responses.
                    response = response.newBuilder().apply {
                        priorResponse(priorResponse.newBuilder()
                                .apply { body(null) }
                                .build())
                    }
                            .build()
                }

                val exchange = transmitter.interceptorScopedExchange()
                val followUp = followUpRequest(response, exchange)

                if (followUp == null) {
                    if (exchange != null && exchange.isDuplex()) {
                        transmitter.timeoutEarlyExit()
                    }
                    closeActiveExchange = false
                    return response
                }

                val followUpBody = followUp.body()
                // A one-shot body cannot be sent twice, so the current response is returned
                // instead of following up.
                if (followUpBody != null && followUpBody.isOneShot()) {
                    closeActiveExchange = false
                    return response
                }

                // The body is closed before the next request because this response is kept only as
                // a body-less priorResponse.
                response.body()?.closeQuietly()

                // Only follow-ups count here; retries after exceptions do not. With MAX_FOLLOW_UPS
                // = 20, the 21st follow-up throws.
                if (++followUpCount > MAX_FOLLOW_UPS) {
                    throw ProtocolException("Too many follow-up requests: $followUpCount")
                }

                request = followUp
                priorResponse = response
                releaseConnection = true
            } finally {
                // Runs on every exit from the loop body, including continue and return.
                transmitter.exitNetworkInterceptorExchange(closeActiveExchange)
            }
        }
    }

    /**
     * 是否能进行重试操作
     * Report and attempt to recover from a failure to communicate with a server.
     *
     * @param e            the failure report from the attempt.
     * @param userRequest  the original request that failed.
     * @param requestSendStarted true if the request body, if any, has started to be sent.
     */
    private fun shouldRecover(
            e: IOException,
            transmitter: Transmitter,
            userRequest: Request,
            requestSendStarted: Boolean
    ): Boolean {
        // The application layer has forbidden retries.
        if (!client.retryOnConnectionFailure()) return false

        // We can't send the request body again.
        if (requestSendStarted && isBodyNotRepeatable(e, userRequest)) return false

        // This exception is fatal.
        if (!isRecoverable(e, requestSendStarted)) return false

        // No more routes to attempt.
        if (!transmitter.retryAfterFailure()) return false

        // For failure recovery, use the same route selector with a new connection.
        return true
    }
    /**
     *判断异常是否允许重连
     * Returns true if the failure is one of those that retransmitting the request can fix.
     *
     */
    private fun isRecoverable(e: IOException, requestSendStarted: Boolean): Boolean {
        // If there was a protocol problem, don't recover.
        // 协议异常
        if (e is ProtocolException) {
            return false
        }

        // If there was an interruption don't recover, but if there was a timeout connecting to a route
        // we should try the next route (if there is one).
        if (e is InterruptedIOException) {
            // A socket timeout is retried only if the request had not started sending. Other
            // interruptions are never retried.
            return e is SocketTimeoutException && !requestSendStarted
        }

        // Look for known client-side or negotiation errors that are unlikely to be fixed by trying
        // again with a different route.
        if (e is SSLHandshakeException) {
            // If the problem was a CertificateException from the X509TrustManager,
            // do not retry.
            if (e.cause is CertificateException) {
                return false
            }
        }
        if (e is SSLPeerUnverifiedException) {
            // e.g. a certificate pinning error.
            return false
        }

        // An example of one we might want to retry with a different route is a problem connecting to a
        // proxy and would manifest as a standard IOException. Unless it is one we know we should not
        // retry, we return true and try a new route.
        return true
    }
    /*
    *请求体是不可重复的
    * */
    private fun isBodyNotRepeatable(e: IOException, userRequest: Request): Boolean =
            userRequest.body()?.isOneShot() == true || e is FileNotFoundException

    /**
     * Figures out the HTTP request to make in response to receiving [userResponse]. This will either
     * add authentication headers, follow redirects or handle a client request timeout. If a follow-up
     * is either unnecessary or not applicable, this returns null.
     */
    @Throws(IOException::class)
    private fun followUpRequest(userResponse: Response, route: Exchange?): Request? {
        val connection = route?.connection()?.route()
        val responseCode = userResponse.code()

        val method = userResponse.request().method()
        when (responseCode) {
            // A 407 is only valid when the chosen route goes through an HTTP proxy.
            HTTP_PROXY_AUTH -> {
                val selectedProxy = connection!!.proxy().type()
                if (selectedProxy != Proxy.Type.HTTP) {
                    throw ProtocolException("Received HTTP_PROXY_AUTH (407) code while not using proxy")
                }
                return client.proxyAuthenticator().authenticate(connection, userResponse)
            }
            HTTP_UNAUTHORIZED -> return client.authenticator().authenticate(connection, userResponse)
            HTTP_PERM_REDIRECT, HTTP_TEMP_REDIRECT -> {
                return buildRedirectRequest(userResponse, method)
            }
            HTTP_MULT_CHOICE, HTTP_MOVED_PERM, HTTP_MOVED_TEMP, HTTP_SEE_OTHER -> {
                return buildRedirectRequest(userResponse, method)
            }
            // 421 is retried only when the exchange used a coalesced connection. Coalescing is
            // switched off on that connection first, so the retry takes a different one.
            HTTP_MISDIRECTED_REQUEST -> {
                val requestBody = userResponse.request().body()
                if (requestBody != null && requestBody.isOneShot()) {
                    return null
                }
                // Retry on a fresh connection when the coalesced one was rejected.
                if (route != null && route.isCoalescedConnection()) {
                    route.connection().noCoalescedConnections()
                    return userResponse.request()
                }
                return null
            }
            HTTP_UNAVAILABLE -> {
                val priorResponse = userResponse.priorResponse()
                // A second 503 in a row ends the follow-ups.
                if (priorResponse != null && priorResponse.code() == HTTP_UNAVAILABLE) {
                    return null
                }
                // Only retry right away when the server asks for no delay.
                if (retryAfterSeconds(userResponse, Integer.MAX_VALUE) == 0) {
                    return userResponse.request()
                }
                return null
            }
            HTTP_CLIENT_TIMEOUT -> {
                if (!client.retryOnConnectionFailure()) {
                    return null
                }
                val requestBody = userResponse.request().body()
                if (requestBody?.isOneShot() == true) {
                    return null
                }
                // We attempted to retry and got another timeout. Give up.
                if (userResponse.priorResponse()?.code() == HTTP_CLIENT_TIMEOUT) {
                    return null
                }

                // The default is 0, so a missing header retries. Any positive or non-numeric value
                // gives up.
                if (retryAfterSeconds(userResponse, 0) > 0) {
                    return null
                }

                return userResponse.request()
            }
            else -> return null
        }
    }

    /**
     * @return 如果返回>0 无需再请求,否则重连
     */
    private fun retryAfterSeconds(response: Response, defaultDelay: Int): Int {
        val header = response.header("Retry-After") ?: return defaultDelay
        // "120" gives 120. A non-digit value such as a date gives Integer.MAX_VALUE.
        if (header.matches("\\d+".toRegex())) return Integer.valueOf(header)
        return Integer.MAX_VALUE
    }

    private fun buildRedirectRequest(userResponse: Response, method: String): Request? {
        // Does the client allow redirects?
        if (!client.followRedirects()) return null
        // Attempt to recover the location header. 如果302返回的地址不存在，则不重定向
        val location = userResponse.header("Location") ?: return null
        // An unparsable Location produces no follow-up.
        val url = userResponse.request().url().resolve(location) ?: return null
        // 如果重定向地址的协议(http*)发生变化,判断本地配置是否允许
        val sameScheme = url.scheme() == userResponse.request().url().scheme()
        // A change between schemes, such as http to https, is followed only when
        // followSslRedirects is enabled.
        if (!sameScheme && !client.followSslRedirects()) return null
        // 组装request
        // Most redirects don't include a request body.
        val requestBuilder = userResponse.request().newBuilder()
        if (HttpMethods.permitsRequestBody(method)) {
            // 307 and 308 always keep the method and body. Example: a method for which
            // redirectsToGet is true becomes a body-less GET on 301/302/303, but stays as it is
            // with its body on 307.
            val maintainBody = HttpMethods.redirectsWithBody(method) || userResponse.code() == HTTP_PERM_REDIRECT || userResponse.code() == HTTP_TEMP_REDIRECT
            if (HttpMethods.redirectsToGet(method) && userResponse.code() != HTTP_PERM_REDIRECT && userResponse.code() != HTTP_TEMP_REDIRECT) {
                requestBuilder.method("GET", null)
            } else {
                requestBuilder.method(method, if (maintainBody) userResponse.request().body() else null)
            }
            // Body headers are removed when the body is dropped, since they would describe content
            // that is no longer sent.
            if (!maintainBody) {
                requestBuilder.removeHeader("Transfer-Encoding")
                requestBuilder.removeHeader("Content-Length")
                requestBuilder.removeHeader("Content-Type")
            }
        }

        // When redirecting across hosts, drop all authentication headers.
        if (!userResponse.request().url().canReuseConnectionFor(url)) {
            requestBuilder.removeHeader("Authorization")
        }
        return requestBuilder.url(url).build()
    }

    companion object {
        /**
         * How many redirects and auth challenges should we attempt?
         */
        private const val MAX_FOLLOW_UPS = 20

        /**
         * These codes have no constant in HttpURLConnection.
         */
        private const val HTTP_TEMP_REDIRECT = 307
        private const val HTTP_PERM_REDIRECT = 308
        private const val HTTP_MISDIRECTED_REQUEST = 421
    }
}
