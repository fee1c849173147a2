/*
 * Reads bytes into a Buffer2, can be closed, and exposes its Timeout.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

interface Source : Closeable {

    @Throws(IOException::class)
    fun read(sink: Buffer2, byteCount: Long): Long

    @Throws(IOException::class)
    override fun close()

    fun timeout(): Timeout
}
