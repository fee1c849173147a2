/*
 * Gives arrays an iterator by delegating to Kotlin's JVM internal iterator helper.
 */
package unnamed

public fun <T> Array<T>.iterator(): Iterator<T> = kotlin.jvm.internal.iterator(this)
