/*
 * Adds helpers to Buffer2 for reading lines and matching options, plus a table of hex digits.
 * readUtf8Line reads the text before a known newline index and then drops the line terminator.
 * select compares the start of the buffer with the trie in options, walking the ring of segments,
 * and returns which option matches. select moves only local cursors and never calls skip, so the
 * buffered bytes stay in place.
 */
package unnamed

import java.io.EOFException

internal val HEX_DIGITS = "0123456789abcdef".encodeUtf8()


/**
 * newline is the index of the '\n' byte. If a '\r' comes just before it, the '\r' is skipped too.
 * For example, with "ab\r\n" and newline 3, byte 2 is 13, so "ab" is read and 2 bytes are skipped.
 * With newline 0, an empty string is read and 1 byte is skipped.
 */
@Throws(EOFException::class)
fun Buffer2.readUtf8Line(newline: Long): String {
    val readUtf8: String
    val buffer2: Buffer2
    val j: Long
    if (newline > 0) {
        when (getByte(newline - 1L)) {
            13.toByte() -> {
                readUtf8 = readUtf8(newline - 1L)
                buffer2 = this
                j = 2L
            }
            else -> {
                readUtf8 = readUtf8(newline)
                buffer2 = this
                j = 1L
            }
        }
    } else {
        readUtf8 = readUtf8(newline)
        buffer2 = this
        j = 1L
    }
    buffer2.skip(j)
    return readUtf8
}


internal fun Buffer2.select(options: Options, selectedIndexOnly: Boolean = false): Int {
    // An empty buffer gives -1, or -2 in selectedIndexOnly mode.
    val head = this.head ?: return if (selectedIndexOnly) -2 else -1
    var segment: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var triePos = 0
    var result = -1
    // Each trie node starts with a scan or select count, followed by the option index that ends at
    // this node or -1. Reaching a node records that index as the longest match so far.
    navigate@ while (true) {
        val scanOrSelect = trie[triePos++]
        val possibleResult = trie[triePos++]
        if (possibleResult != -1) {
            result = possibleResult
        }
        if (segment == null) {
            break
        }
        val nextStep: Int
        if (scanOrSelect < 0) {
            // Negative: a run of bytes that must all match in order
            val scanEnd = triePos + scanOrSelect * -1
            while (true) {
                val byteOfInterest = data[pos++].toInt() and 0xff
                if (byteOfInterest != trie[triePos++]) {
                    return result
                }
                val scanComplete = triePos == scanEnd
                if (pos == limit) {
                    // Segments form a ring, so coming back to head means every buffered byte has
                    // been read.
                    segment = segment!!.next!!
                    pos = segment.pos
                    data = segment.data
                    limit = segment.limit
                    if (segment === head) {
                        if (!scanComplete) {
                            // Buffer exhausted before the run was complete
                            break@navigate
                        }
                        segment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Non-negative: one byte chosen among that many alternatives
            val byteOfInterest = data[pos++].toInt() and 0xff
            val selectEnd = triePos + scanOrSelect
            while (true) {
                if (triePos == selectEnd) {
                    return result
                }
                if (byteOfInterest == trie[triePos]) {
                    // The next-step entries sit scanOrSelect places after the list of candidate
                    // bytes. For example, with 2 candidates [a, b], matching b at triePos + 1
                    // reads trie[triePos + 3].
                    nextStep = trie[triePos + scanOrSelect]
                    break
                }
                triePos++
            }
            if (pos == limit) {
                segment = segment.next!!
                pos = segment.pos
                data = segment.data
                limit = segment.limit
                if (segment === head) {
                    segment = null
                }
            }
        }
        // A non-negative step is the index of the final option. A negative step is the trie offset
        // of the next node, negated.
        if (nextStep >= 0) {
            return nextStep
        }
        triePos = -nextStep
    }
    // When the input runs out in the middle of the trie, the recorded match is returned, or -2 in
    // selectedIndexOnly mode.
    return if (selectedIndexOnly) -2 else result
}
