/*
 * A set of tracked items; add files one, items holds them.
 */
package unnamed

class TrackedSet(capacity: Int) {
    @JvmField val items: ItemSet = ItemSet(capacity)

    fun add(item: Any?) {
        items.add(item)
    }
}
