/*
 * Declares a one-argument function over untyped values with an untyped result.
 */
package unnamed

interface UnaryFunction {
    fun apply(arg: Any?): Any?
}
