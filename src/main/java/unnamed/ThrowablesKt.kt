package unnamed

internal fun Throwable.addSuppressedException(exception: Throwable) {
  if (this !== exception) {
    SuppressionStrategy.instance.addSuppressed(this, exception)
  }
}
