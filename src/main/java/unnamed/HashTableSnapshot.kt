/*
 * An open-addressing hash table laid out the way MapEntryFlow walks it: one metadata byte a slot,
 * eight bytes a LongArray word. A byte below 0x80 marks a filled slot (the low 7 bits of the
 * key's hash), 0x80 an empty one, 0xFE a deleted one and 0xFF the end sentinel after the last
 * slot. keys and values sit at the slot's index; a set keeps only keys (its elements). The
 * capacity is fixed at 2^n - 1 slots.
 */
package unnamed

class HashTableSnapshot(minCapacity: Int) {
    private val capacity: Int = if (minCapacity <= 0) 7 else (Integer.highestOneBit(minCapacity) shl 1) - 1
    @JvmField val keys: Array<Any?> = arrayOfNulls(capacity)
    @JvmField val values: Array<Any?> = arrayOfNulls(capacity)
    // Room for the slots, the sentinel and one more group, rounded up to whole words.
    @JvmField val metadata: LongArray = LongArray((capacity + 1 + 7 + 7) / 8) { -0x7f7f7f7f7f7f7f80L }

    val elements: Array<Any?> get() = keys

    init {
        writeByte(capacity, 0xFF)
    }

    private fun readByte(index: Int): Int = (metadata[index shr 3] ushr ((index and 7) shl 3) and 0xFF).toInt()

    private fun writeByte(index: Int, value: Int) {
        val shift = (index and 7) shl 3
        val word = index shr 3
        metadata[word] = metadata[word] and (0xFFL shl shift).inv() or (value.toLong() shl shift)
    }

    /** Finds key's slot by linear probing from its hash, or the first free slot when absent. */
    private fun slotOf(key: Any?): Int {
        val hash = (key?.hashCode() ?: 0) * -0x3361d2af
        var index = (hash ushr 7) and capacity
        var free = -1
        repeat(capacity) {
            val meta = readByte(index)
            if (meta == 0x80) return if (free >= 0) free else index
            if (meta < 0x80 && meta == (hash and 0x7F) && keys[index] == key) return index
            if (meta == 0xFE && free < 0) free = index
            index = (index + 1) and capacity
        }
        if (free >= 0) return free
        throw IllegalStateException("table is full")
    }

    /** Stores value under key, replacing any value it had. */
    fun put(key: Any?, value: Any?) {
        val index = slotOf(key)
        writeByte(index, ((key?.hashCode() ?: 0) * -0x3361d2af) and 0x7F)
        keys[index] = key
        values[index] = value
    }

    /** Marks key's slot deleted; false when key is absent. */
    fun remove(key: Any?): Boolean {
        val index = slotOf(key)
        if (readByte(index) >= 0x80 || keys[index] != key) return false
        writeByte(index, 0xFE)
        keys[index] = null
        values[index] = null
        return true
    }
}
