/*
 * Defines empty default hooks for each stage of an OkHttp call, from DNS lookup and connecting
 * through request and response transfer to cache outcomes, so a subclass overrides only the events
 * it cares about. A Factory builds a listener from a given Call, and NONE is a shared listener
 * that inherits every empty default.
 */
package unnamed

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

abstract class CallEventListener {
    open fun callStart(call: Call) {}
    open fun dnsStart(call: Call, domainName: String) {}
    open fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {}
    open fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {}
    open fun secureConnectStart(call: Call) {}
    /**
     * handshake may be null, so overrides must cope with a missing handshake.
     */
    open fun secureConnectEnd(call: Call, handshake: Handshake?) {}
    /**
     * protocol is nullable here and in connectFailed.
     */
    open fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {}
    open fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {}
    open fun connectionAcquired(call: Call, connection: Connection) {}
    open fun connectionReleased(call: Call, connection: Connection) {}
    open fun callFailed(call: Call, ioe: IOException) {}
    open fun callEnd(call: Call) {}
    open fun callCanceled(call: Call) {}
    open fun proxySelectStart(call: Call, url: HttpUrl) {}
    open fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {}
    open fun requestHeadersStart(call: Call) {}
    open fun requestHeadersEnd(call: Call, request: Request) {}
    open fun requestBodyStart(call: Call) {}
    open fun requestBodyEnd(call: Call, byteCount: Long) {}
    open fun requestFailed(call: Call, ioe: IOException) {}
    open fun responseHeadersStart(call: Call) {}
    open fun responseHeadersEnd(call: Call, response: Response) {}
    open fun responseBodyStart(call: Call) {}
    open fun responseBodyEnd(call: Call, byteCount: Long) {}
    open fun responseFailed(call: Call, ioe: IOException) {}
    open fun satisfactionFailure(call: Call, response: Response) {}
    open fun cacheHit(call: Call, response: Response) {}
    open fun cacheConditionalHit(call: Call, cachedResponse: Response) {}
    open fun cacheMiss(call: Call) {}

    /**
     * Because create receives the Call, an implementation can return a separate listener per call,
     * letting each keep its own per-call state.
     */
    interface Factory {
        fun create(call: Call): CallEventListener
    }

    companion object {
        /** A [CallEventListener] that does nothing.  */
        @JvmField
        val NONE: CallEventListener = object : CallEventListener() {}
    }
}
