/*
 * Declares an open, message-less unchecked exception that other exceptions can subclass.
 */
package unnamed

open class AppException : RuntimeException()
