/*
 * Appends one element to an Appendable: through transform if given, otherwise as text, a Char, or
 * toString().
 */
package unnamed

fun <T> Appendable.appendElement(element:T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element!!.toString())
    }
}
