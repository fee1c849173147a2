/*
 * Makes BaseModel2 open for subclassing without adding or overriding any members.
 */
package unnamed

open class SimpleModel : BaseModel2() {
}
