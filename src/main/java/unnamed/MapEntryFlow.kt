/*
 * Lazily walks a hash table's metadata words and yields the entry at each filled slot. Each word
 * holds eight one-byte slot markers. The constructor's kind picks the source. Kind 0 yields
 * KeyValuePair objects built from a TableHolder's keys and values. Kinds 1 to 3 yield raw items
 * from a keys, elements or values array. Nothing is read until the sequence is iterated.
 */
package unnamed

class MapEntryFlow(
    private val kind: Int,
    private val source: Any,
) {
    fun collect(): Sequence<Any?> = sequence {
        val words: LongArray
        val table: Array<Any?>?
        val pairSource: TableHolder?

        when (kind) {
            0 -> {
                val holder = source as TableHolder
                words = holder.map.metadata
                table = null
                // Kind 0 reads holder.map again on every yield, so pairs come from whatever map
                // the holder has at that moment, while the metadata words were taken here once.
                pairSource = holder
            }
            1 -> {
                val holder = source as TableHolder
                val snapshot = holder.map
                words = snapshot.metadata
                table = snapshot.keys
                pairSource = null
            }
            2 -> {
                val holder = source as EntryHolder
                val snapshot = holder.set
                words = snapshot.metadata
                table = snapshot.elements
                pairSource = null
            }
            else -> {
                val wrapper = source as TableWrapper
                val snapshot = wrapper.content as HashTableSnapshot
                words = snapshot.metadata
                table = snapshot.values
                pairSource = null
            }
        }

        // This is the index of the final metadata word. With fewer than two words it is negative
        // and nothing is yielded; for example, a one-word array gives -1.
        val lastIndex = words.size - 2
        if (lastIndex < 0) {
            return@sequence
        }

        var index = 0
        while (true) {
            val word = words[index]
            // skip groups whose slots are all empty or deleted
            val active = word.inv() shl 7 and word and -9187201950435737472L
            if (active != -9187201950435737472L) {
                // the last group has only 7 usable slots
                val slotCount = if (index == lastIndex) 7 else 8
                var remaining = word
                var slot = 0
                while (slot < slotCount) {
                    // A low byte below 128 (high bit clear) marks a filled slot. After each slot
                    // the word shifts right 8 bits, which brings the next slot's byte down.
                    if ((remaining and 255L) < 128L) {
                        // Each word covers eight table positions, so word 2, slot 5 maps to 2*8+5
                        // = 21.
                        val tableIndex = (index shl 3) + slot
                        if (pairSource != null) {
                            val snapshot = pairSource.map
                            yield(KeyValuePair(1, snapshot.keys[tableIndex], snapshot.values[tableIndex]))
                        } else {
                            yield(table!![tableIndex])
                        }
                    }
                    remaining = remaining shr 8
                    slot++
                }
                // Only the last group has fewer than eight slots, so finishing it ends the walk
                // here, before the lastIndex check below.
                if (slotCount != 8) {
                    return@sequence
                }
            }

            if (index == lastIndex) {
                return@sequence
            }
            index++
        }
    }
}
