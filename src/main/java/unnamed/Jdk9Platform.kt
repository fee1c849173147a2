package unnamed

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket

/**
 * Platform for JDK 9 or later, using the runtime's own ALPN support.
 */
class Jdk9Platform : Platform() {

  /**
   * The runtime's ALPN support is used here, so no extra ALPN library is needed on the classpath.
   */
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    val sslParameters = sslSocket.sslParameters
    val names = Platform.alpnProtocolNames(protocols)
    sslParameters.applicationProtocols = names.toTypedArray()
    // Writes the parameters back so the protocol list takes effect on the socket.
    sslSocket.sslParameters = sslParameters
  }

  /** Returns the protocol negotiated by ALPN, or null if there is none. */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return try {
      val protocol = sslSocket.applicationProtocol
      // Both null and "" become null, so callers check for only one "none" value.
      if (protocol == null || protocol == "") null else protocol
    } catch (e: UnsupportedOperationException) {
      null // The socket doesn't support this.
    }
  }

  companion object {
    /**
     * Evaluated once, when the companion is initialised. A value like "1.8" is not an integer, so
     * the check falls back to probing for the method.
     */
    private val alpnSupported: Boolean = run {
      val runtimeVersion = System.getProperty("java.specification.version")?.toIntOrNull()
      if (runtimeVersion != null) {
        runtimeVersion >= 9
      } else {
        try {
          SSLSocket::class.java.getMethod("getApplicationProtocol")
          true
        } catch (e: NoSuchMethodException) {
          false
        }
      }
    }

    fun buildIfSupported(): Jdk9Platform? {
      return if (isSupported) Jdk9Platform() else null
    }

    val isSupported: Boolean get() = alpnSupported
  }
}
