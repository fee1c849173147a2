/*
 * Declares a two-argument function over untyped values with an untyped result.
 */
package unnamed

interface BinaryFunction {
    fun apply(arg1: Any?, arg2: Any?): Any?
}
