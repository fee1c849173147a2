/*
 * Implements a continuation that rejects all use: resumeWith and reading context both throw
 * IllegalStateException through error, while toString returns the completion message.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object AlreadyCompletedContinuation : Continuation<Any> {
    override fun resumeWith(result: kotlin.Result<Any>) {
        error("This continuation is already complete")
    }

    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun toString(): String = "This continuation is already complete"
}
