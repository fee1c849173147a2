/*
 * Lists three states with no data or behavior, and ordinals follow declaration order starting at
 * 0.
 */
package unnamed

enum class CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED,
}
