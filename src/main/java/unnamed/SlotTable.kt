/*
 * Holds ten int slots, where bit i of flags records whether slot i has been set, and the getters
 * return fixed defaults for unset slots.
 */
package unnamed

class SlotTable {

    var flags: Int = 0
    val values: IntArray = IntArray(10)

    fun countSet(): Int = Integer.bitCount(flags)

    fun valueAt(i: Int): Int = values[i]

    fun getSlot1(): Int =
        if (flags and 0x02 != 0) values[1] else -1

    fun getSlot7(): Int =
        if (flags and 0x80 != 0) values[7] else 0xFFFF

    fun getSlot4(): Int =
        if (flags and 0x10 != 0) values[4] else Int.MAX_VALUE

    fun hasSlot(i: Int): Boolean = flags and (1 shl i) != 0

    /**
     * Returns the caller's i when slot 5 is unset.
     */
    fun getSlot5OrDefault(i: Int): Int =
        if ((flags and 0x20) == 0) i else values[5]

    /**
     * Only the slots set in other are copied, and slots already set here that other lacks are
     * kept.
     */
    fun putAll(other: SlotTable) {
        for (i in 0 until 10) {
            if (other.hasSlot(i)) setSlot(i, other.valueAt(i))
        }
    }

    fun setSlot(index: Int, value: Int): SlotTable {
        // An index outside 0..9 is ignored, and the method still returns this.
        if (index < 0 || index >= values.size) return this
        flags = flags or (1 shl index)
        values[index] = value
        return this
    }
}
