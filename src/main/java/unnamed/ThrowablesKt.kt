/*
 * Adds a suppressed exception but skips self-suppression, which addSuppressed rejects with
 * IllegalArgumentException.
 */
package unnamed

internal fun Throwable.addSuppressedException(exception: Throwable) {
  if (this !== exception) {
    addSuppressed(exception)
  }
}
