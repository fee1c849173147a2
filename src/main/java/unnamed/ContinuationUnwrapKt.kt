package unnamed

/**
 * Returns the continuation held by a delegating continuation, or this
 * continuation when it is not delegating or holds none
 */
internal fun <T> Continuation<T>.unwrapContinuation(): Continuation<T> {
  val cont = (this as? DelegatingContinuation)?.delegate ?: return this
  return cont as Continuation<T>
}
