/*
 * Checks that the first certificate of an SSL peer covers the requested host. verify looks at the
 * certificate only for hosts made entirely of ASCII characters. verifyHost then sends IP literals
 * to a comparison against type-7 subject alternative names and all other hosts to type-2 names,
 * which are matched with single-label wildcard support. The object holds no state.
 */
package unnamed

import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost
import okio.utf8Size
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object CertificateHostnameVerifier : HostnameVerifier {

    /**
     * Type-7 entries come first, followed by type-2 entries.
     */
    fun getSubjectNames(certificate: X509Certificate): List<String> {
        return getSubjectAltNamesByType(certificate, 7) +
                getSubjectAltNamesByType(certificate, 2)
    }

    /**
     * isIpAddress holds for any all-ASCII string, so only such strings are lowercased, and others
     * come back unchanged.
     */
    fun normalizeHost(host: String): String {
        return if (host.isIpAddress()) {
            host.lowercase(Locale.US)
        } else {
            host
        }
    }

    fun getSubjectAltNamesByType(
        certificate: X509Certificate,
        type: Int
    ): List<String> {
        // Each entry is a list of type and value. Null entries, entries shorter than two, other
        // types and null values are dropped, and a parsing failure yields an empty list instead of
        // throwing.
        return try {
            certificate.subjectAlternativeNames.orEmpty()
                .mapNotNull { entry ->
                    if (entry != null &&
                        entry.size >= 2 &&
                        entry[0] == type
                    ) {
                        entry[1] as String?
                    } else {
                        null
                    }
                }
        } catch (e: CertificateParsingException) {
            emptyList()
        }
    }

    // The UTF-8 size equals the length only when every char is ASCII.
    fun String.isIpAddress(): Boolean {
        return length == utf8Size().toInt()
    }

    /**
     * The first argument is the literal name and the second may hold the '*'. Both get a trailing
     * dot, so "a.com" and "a.com." compare equal.
     */
    fun matchesWildcardHost(
        pattern: String?,
        hostname: String?
    ): Boolean {
        if (pattern.isNullOrEmpty() ||
            pattern.startsWith(".") ||
            pattern.endsWith("..") ||
            hostname.isNullOrEmpty() ||
            hostname.startsWith(".") ||
            hostname.endsWith("..")
        ) return false

        val normalizedPattern = if (pattern.endsWith(".")) pattern else "$pattern."

        val normalizedHost =
            normalizeHost(if (hostname.endsWith(".")) hostname else "$hostname.")

        if (!normalizedHost.contains("*")) {
            return normalizedPattern == normalizedHost
        }

        // Only a single leading "*." label is accepted as a wildcard.
        if (!normalizedHost.startsWith("*.") ||
            normalizedHost.indexOf('*', 1) != -1
        ) return false

        if (normalizedPattern.length < normalizedHost.length) return false
        // A bare "*." would match every name, so it is rejected.
        if ("*." == normalizedHost) return false

        val suffix = normalizedHost.substring(1)
        if (!normalizedPattern.endsWith(suffix)) return false

        // For example, "foo.example.com." against "*.example.com." gives suffix ".example.com."
        // and remaining 3, and "foo" has no dot, so the result is true. "a.foo.example.com." gives
        // remaining 5, and a dot is found at index 1, so the result is false.
        val remaining = normalizedPattern.length - suffix.length
        return remaining <= 0 ||
                normalizedPattern.lastIndexOf('.', remaining - 1) == -1
    }

    fun verifyHost(host: String, certificate: X509Certificate): Boolean {
        return if (host.canParseAsIpAddress()) {
            verifyIpAddress(host, certificate)
        } else {
            verifyDnsName(host, certificate)
        }
    }

    fun verifyDnsName(
        host: String,
        certificate: X509Certificate
    ): Boolean {
        // The host goes in as the first argument and each certificate entry as the second, so
        // wildcards are taken only from the certificate.
        val normalizedHost = normalizeHost(host)

        return getSubjectAltNamesByType(certificate, 2)
            .any { pattern ->
                matchesWildcardHost(normalizedHost, pattern)
            }
    }

    fun verifyIpAddress(
        host: String,
        certificate: X509Certificate
    ): Boolean {
        // The host and each entry go through the same toCanonicalHost before comparing.
        val normalizedHost = host.toCanonicalHost()

        return getSubjectAltNamesByType(certificate, 7)
            .any { normalizedHost == it.toCanonicalHost() }
    }

    /**
     * A non-ASCII host returns false without looking at the certificate, and an SSLException while
     * reading the peer certificates also gives false.
     */
    override fun verify(host: String, session: SSLSession): Boolean {
        return if (host.isIpAddress()) {
            try {
                verifyHost(host, session.peerCertificates[0] as X509Certificate)
            } catch (e: SSLException) {
                false
            }
        } else {
            false
        }
    }
}
