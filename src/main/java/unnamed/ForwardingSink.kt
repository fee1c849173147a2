/*
 * Passes every Sink call (write, flush, timeout, close) straight to the wrapped delegate, so a
 * subclass overrides only the calls it wants to change.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout
import java.io.IOException

/**
 * A [Sink] which forwards calls to another. Useful for subclassing.
 */
abstract class ForwardingSink(@get:JvmName("delegate") val delegate: Sink) : Sink {

  @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "delegate"),
      level = DeprecationLevel.ERROR)
  /**
   * Kotlin calls to delegate() fail to compile and point to the property; the separate JVM name
   * keeps this function from clashing with the property getter, which is also named delegate.
   */
  @JvmName("_deprecated_delegate")
  fun delegate(): Sink {
    return delegate
  }

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    delegate.write(source, byteCount)
  }

  @Throws(IOException::class)
  override fun flush() {
    delegate.flush()
  }

  override fun timeout(): Timeout {
    return delegate.timeout()
  }

  @Throws(IOException::class)
  override fun close() {
    delegate.close()
  }

  override fun toString(): String {
    return javaClass.simpleName + "(" + delegate.toString() + ")"
  }
}
