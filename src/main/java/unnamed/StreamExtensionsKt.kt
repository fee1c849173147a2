/*
 * Wraps a Sink in BufferedSourceImpl and a Source2 in BufferedSinkImpl.
 */
package unnamed

fun Sink.bufferSource(): BufferedSource = BufferedSourceImpl(this)

fun Source2.bufferSink(): ByteSource2 = BufferedSinkImpl(this)
