package unnamed

/**
 * A path of child keys from the root of a data tree; [EMPTY] is the root itself.
 */
class NodePath(@JvmField val keys: List<String>) {
    fun isEmpty(): Boolean = keys.isEmpty()

    /** True when this path is [other] or one of its ancestors. */
    fun contains(other: NodePath): Boolean =
        keys.size <= other.keys.size && other.keys.subList(0, keys.size) == keys

    fun child(path: NodePath): NodePath = NodePath(keys + path.keys)

    override fun equals(other: Any?): Boolean = other is NodePath && other.keys == keys

    override fun hashCode(): Int = keys.hashCode()

    override fun toString(): String = keys.joinToString("/", prefix = "/")

    companion object {
        @JvmField
        val EMPTY = NodePath(emptyList())

        /** The path of [to] below [from], which contains it. */
        @JvmStatic
        fun relative(from: NodePath, to: NodePath): NodePath = NodePath(to.keys.subList(from.keys.size, to.keys.size))
    }
}
