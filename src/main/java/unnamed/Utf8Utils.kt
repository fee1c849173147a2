@file:JvmName("Utf8Utils")

package unnamed

import okio.Buffer
import okio.ByteString

/**
 * Lowercase digits, indexed by nibble value 0..15.
 */
val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

fun utf8PrefixChars(bytes: ByteArray, limit: Int) = countUtf8Chars(bytes, limit)

fun hexValue(c: Char) = c.parseHexDigit()

/**
 * Returns the number of UTF-16 chars needed for the first [limit] code points of [utf8],
 * or for all of them if [utf8] holds fewer. Returns -1 if a malformed sequence, a control
 * character other than '\n' and '\r', or U+FFFD comes before that point.
 */
fun countUtf8Chars(utf8: ByteArray, limit: Int): Int {
    var i = 0
    var utf16Chars = 0
    var charCount = 0
    // Walks code points until [limit] of them are counted or the input ends. If the input ends
    // first, the total for all of it is returned.
    outer@ while (i < utf8.size) {
        // Bytes are sign-extended, so ASCII is non-negative and lead or continuation bytes are
        // negative.
        val c = utf8[i++].toInt()
        // Handle ASCII.
        if (c >= 0) {
            // Post-increment: the check runs before the current char is counted, so a limit of 0
            // returns 0 at once.
            if (charCount++ == limit) {
                // The [limit] number of chars has reached.
                return utf16Chars
            }
            if ((c != 0xa && c != 0xd && (c in 0x00..0x1f || c in 0x7f..0x9f)) || c == 0xfffd) return -1
            utf16Chars += if (c < 0x10000) 1 else 2
            // Consumes a run of ASCII bytes without re-entering the outer loop. A non-ASCII byte
            // or the end of input resumes the outer loop.
            inner@ while (true) {
                // Expect ASCII.
                if (i >= utf8.size || utf8[i] < 0) continue@outer
                val spanC = utf8[i++].toInt()
                // Handle ASCII.
                if (charCount++ == limit) {
                    // The [limit] number of chars has reached.
                    return utf16Chars
                }
                if ((spanC != 0xa && spanC != 0xd && (spanC in 0x00..0x1f || spanC in 0x7f..0x9f)) || spanC == 0xfffd) return -1
                utf16Chars += if (spanC < 0x10000) 1 else 2
            }
        }
        var codePoint: Int
        when {
            // Handle two-byte sequence, "110xxxxx 10xxxxxx".
            c shr 5 == -2 -> {
                // A truncated or bad sequence is ignored once [limit] code points are already
                // counted. Otherwise it makes the result -1.
                if (utf8.size <= i) return if (charCount == limit) utf16Chars else -1
                val c1 = utf8[i++].toInt()
                if (c1 and 0xc0 != 0x80) return if (charCount == limit) utf16Chars else -1
                // The xor clears the sign-extended marker bits. For C3 A9, 0xFFFFF0C0 xor
                // 0xFFFFFFA9 xor 0xF80 gives 0xE9.
                codePoint = c shl 6 xor c1 xor 0xf80
                // Rejects overlong encodings.
                if (codePoint < 0x80) return if (charCount == limit) utf16Chars else -1
            }
            // Handle three-byte sequence, "1110xxxx 10xxxxxx 10xxxxxx".
            c shr 4 == -2 -> {
                if (utf8.size <= i + 1) return if (charCount == limit) utf16Chars else -1
                val nextByte = utf8[i++].toInt()
                if (nextByte and 0xc0 != 0x80) return if (charCount == limit) utf16Chars else -1
                val c2 = utf8[i++].toInt()
                if (c2 and 0xc0 != 0x80) return if (charCount == limit) utf16Chars else -1
                codePoint = c shl 12 xor (nextByte shl 6) xor c2 xor 0xfffe1f80.toInt()
                if (codePoint < 0x800) return if (charCount == limit) utf16Chars else -1
                if (codePoint in 0xd800..0xdfff) return if (charCount == limit) utf16Chars else -1 // Reject surrogates.
            }
            // Handle four-byte sequence, "11110xxx 10xxxxxx 10xxxxxx 10xxxxxx".
            c shr 3 == -2 -> {
                if (utf8.size <= i + 2) return if (charCount == limit) utf16Chars else -1
                val c1 = utf8[i++].toInt()
                if (c1 and 0xc0 != 0x80) return if (charCount == limit) utf16Chars else -1
                val nextByte = utf8[i++].toInt()
                if (nextByte and 0xc0 != 0x80) return if (charCount == limit) utf16Chars else -1
                val c2 = utf8[i++].toInt()
                if (c2 and 0xc0 != 0x80) return if (charCount == limit) utf16Chars else -1
                codePoint =
                    c shl 18 xor (c1 shl 12) xor (nextByte shl 6) xor c2 xor 0x381f80
                if (codePoint > 0x10ffff) return if (charCount == limit) utf16Chars else -1 // Reject code points > 0x10ffff.
                if (codePoint in 0xd800..0xdfff) return if (charCount == limit) utf16Chars else -1 // Reject surrogates.
                // Rejects overlong four-byte encodings.
                if (codePoint < 0x10000) return if (charCount == limit) utf16Chars else -1
            }
            else -> return if (charCount == limit) utf16Chars else -1
        }
        if (charCount++ == limit) {
            // The [limit] number of chars has reached.
            return utf16Chars
        }
        if ((codePoint != 0xa && codePoint != 0xd && (codePoint in 0x00..0x1f || codePoint in 0x7f..0x9f)) || codePoint == 0xfffd) return -1
        // Code points above U+FFFF need a surrogate pair, which is two UTF-16 chars.
        utf16Chars += if (codePoint < 0x10000) 1 else 2
    }
    return utf16Chars
}

fun ByteString.writeSegment(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(this, offset, byteCount)
}

/**
 * Accepts both cases. Any other char throws IllegalArgumentException.
 */
fun Char.parseHexDigit(): Int {
    return when (this) {
        in '0'..'9' -> this - '0'
        in 'a'..'f' -> this - 'a' + 10
        in 'A'..'F' -> this - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: ${this}")
    }
}
