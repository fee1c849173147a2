/*
 * Lazily maps a ValueIterable: each next pulls one source element, passes it through
 * transformer.apply and casts the result to R, while hasNext just follows the source iterator.
 */
package unnamed

public class TransformingSequence<T, R>
constructor(private val sequence: ValueIterable<T>, private val transformer: UnaryFunction) : ValueIterable<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer.apply(iterator.next()) as R
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
