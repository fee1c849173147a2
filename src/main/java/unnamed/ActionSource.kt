/*
 * Runs the given action each time contentLength is queried, returning -1.
 */
package unnamed

class ActionSource(message: String, memory: Boolean, val action: () -> Unit) : Task2(message, memory) {
    override fun contentLength(): Long {
        action()
        return -1
    }
}
