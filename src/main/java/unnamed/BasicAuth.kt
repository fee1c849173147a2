package unnamed

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okio.ByteString.Companion.encode

/**
 * Gets the value for a "Basic" `Authorization` header: `username` and `password` joined by a
 * colon, encoded with [charset] and then Base64.
 */
@JvmOverloads
fun basicAuthHeader(
    username: String,
    password: String,
    charset: Charset = StandardCharsets.ISO_8859_1,
): String {
    // The decoder splits at the first colon, so a colon inside username makes the pair ambiguous.
    val credentials = "$username:$password"
    return "Basic ${credentials.encode(charset).base64()}"
}
