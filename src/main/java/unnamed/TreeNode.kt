package unnamed

import java.util.TreeMap

/**
 * A node of a data tree: a leaf holding a value, or children by key in key order. A node with
 * neither is empty, and a missing child reads as empty. Nodes never change; updates copy.
 */
class TreeNode private constructor(@JvmField val value: Any?, @JvmField val children: Map<String, TreeNode>) {
    /** A leaf holding [value]. */
    constructor(value: Any) : this(value, emptyMap())

    /** A node with these children; empty ones are left out. */
    constructor(children: Map<String, TreeNode>) : this(null, TreeMap(children.filterValues { !it.isEmpty() }))

    fun isEmpty(): Boolean = value == null && children.isEmpty()

    fun child(path: NodePath): TreeNode {
        var node = this
        for (key in path.keys) {
            node = node.children[key] ?: return EmptyNodes.EMPTY
        }
        return node
    }

    /** This node with [node] put at [path]; a leaf on the way becomes a node with children. */
    fun withChild(path: NodePath, node: TreeNode): TreeNode {
        if (path.isEmpty()) return node
        val key = path.keys[0]
        val rest = NodePath(path.keys.subList(1, path.keys.size))
        val updated = TreeMap(children)
        updated[key] = (children[key] ?: EmptyNodes.EMPTY).withChild(rest, node)
        return TreeNode(updated)
    }

    override fun equals(other: Any?): Boolean =
        other is TreeNode && other.value == value && other.children == children

    override fun hashCode(): Int = 31 * (value?.hashCode() ?: 0) + children.hashCode()

    override fun toString(): String = value?.toString() ?: children.toString()
}
