/*
 * Stateless helpers for Int-to-hex text, byte range comparison, bounds checks, byte-order swaps
 * and resolving the UNSET_VALUE size sentinel.
 */
package unnamed

object Hex {
    // Sentinel meaning that no size was given.
    const val UNSET_VALUE=-1234567890


    @JvmStatic
    fun toHexString(value: Int): String {
        // Zero is handled apart because the loop that skips leading zeros would otherwise skip all
        // eight digits.
        if (value == 0) {
            return "0"
        } else {
            val chars = CharArray(8)
            // Each slot holds one 4-bit nibble, most significant first; for 0x0000001A, slots 0 to
            // 5 get nibble 0 and slots 6 and 7 get nibbles 1 and 10.
            chars[0] = Utf8Utils.getHexDigits()[value shr 28 and 0xF]
            chars[1] = Utf8Utils.getHexDigits()[value shr 24 and 0xF]
            chars[2] = Utf8Utils.getHexDigits()[value shr 20 and 0xF]
            chars[3] = Utf8Utils.getHexDigits()[value shr 16 and 0xF]
            chars[4] = Utf8Utils.getHexDigits()[value shr 12 and 0xF]
            chars[5] = Utf8Utils.getHexDigits()[value shr 8 and 0xF]
            chars[6] = Utf8Utils.getHexDigits()[value shr 4 and 0xF]
            chars[7] = Utf8Utils.getHexDigits()[value and 0xF]
            // Skip leading zeros.
            var i = 0
            while (i < 8 && chars[i] == '0') {
                i += 1
            }
            val last = 8
            // Returns the characters from the first nonzero digit through index 8, which is
            // exclusive.
            return CharArrays.toStringRange(chars, i, last)
        }
    }

    @JvmStatic
    fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
        // The caller must keep both ranges in bounds; nothing here checks them.
        for (i in 0 until byteCount) {
            if (a[(aOffset + i)]!=b[(bOffset + i)])
                return false
        }
        return true
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // Throws when offset or byteCount is negative (OR-ing the two sets the sign bit), when
        // offset is past size, or when fewer than byteCount bytes remain; size 10, offset 8,
        // byteCount 3 fails.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount)
            throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
    }

    @JvmStatic
    fun getUnsetValue():Int {
        return UNSET_VALUE
    }

    @JvmStatic
    fun resolveSize(segment: ByteString, size: Int): Int {
        // The sentinel stands for "use the full length", so UNSET_VALUE becomes the ByteString's
        // size.
        if (size == UNSET_VALUE) {
            return segment.size()
        }
        return size
    }

    @JvmStatic
    fun resolveSize(bytes: ByteArray, size: Int): Int {
        if (size == UNSET_VALUE) {
            return bytes.size
        }
        return size
    }

    @JvmStatic
    fun byteToHex(num: Byte):String{
        return CharArrays.fromChars(charArrayOf(Utf8Utils.getHexDigits().get(num.toInt() shr 4 and 0xF), Utf8Utils.getHexDigits().get(num.toInt() and 0xF)))
    }

    @JvmStatic
    fun reverseBytesInt(value: Int): Int {
        // Swaps the byte order: 0x12345678 becomes 0x78563412.
        return (
                (value and 0xFF shl 24)
                or (value and 0xFFFFFF00.toInt() ushr 24)
                or (value and 0xFF0000 ushr 8)
                or (value and 0xFF00 shl 8))
    }

    @JvmStatic
    fun reverseBytesShort(value: Short): Short {
        // Masks to 16 bits so that sign extension cannot leak into the shifts; 0x1234 becomes
        // 0x3412.
        val i = value.toInt() and 0xFFFF
        return ((i and 0xFF shl 8) or (i and 0xFF00 ushr 8)).toShort()
    }
}
