/*
 * Declares an internal singleton object with no state or members.
 */
package unnamed

internal object UnitObject
