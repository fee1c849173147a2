/*
 * Open subclass of Base that adds no members of its own.
 */
package unnamed

open class ParentBase : Base()
