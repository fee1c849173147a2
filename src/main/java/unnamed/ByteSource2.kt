package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Sink
import okio.Source

interface ByteSource2 : Source, ReadableByteChannel {

    /** Returns this source's internal buffer.  */
    fun buffer(): Buffer

    /**
     * Returns true if there are no more bytes in this source.
     */
    @Throws(IOException::class)
    fun exhausted(): Boolean

    /**
     * Returns when there are `byteCount` bytes in the buffer.
     */
    @Throws(IOException::class)
    fun require(byteCount: Long)

    /**
     * Removes `byteCount` bytes from this source and returns them as a byte string.
     */
    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString

    /**
     * The count is a Long, so totals beyond the Int range can be reported.
     */
    @Throws(IOException::class)
    fun readAllTo(sink: Sink): Long

    @Throws(IOException::class)
    fun readUtf8(byteCount: Long): String

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    /** Removes and returns characters up to but not including the next line break.  */
    @Throws(IOException::class)
    fun readUtf8Line(): String

    /**
     * Removes `byteCount` bytes from this source and returns them as a byte array.
     */
    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray

    /**
     * Removes all bytes from this source and returns them as a byte array.
     */
    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    /**
     * Unlike require, this reports through a Boolean result instead of returning only once the
     * bytes are buffered.
     */
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    /** Selects one of `options` and returns its index.  */
    @Throws(IOException::class)
    fun select(options: Options): Int

    /** Returns an input stream to read data from this source.  */
    fun inputStream(): InputStream

    /**
     * A Long, so sizes beyond the Int range fit.
     */
    @Throws(IOException::class)
    fun size(): Long

    /**
     * Returns a new [source][ByteSource2] that can read data from this source without
     * consuming it.
     */
    fun peek(): ByteSource2
}
