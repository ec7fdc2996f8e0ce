/*
 * The items of a TrackedSet, in insertion order.
 */
package unnamed

class ItemSet(capacity: Int) : LinkedHashSet<Any?>(capacity)
