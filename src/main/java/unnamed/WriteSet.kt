package unnamed

/**
 * Pending writes by path, none of them below another: a write under an existing one updates that
 * one's node, and a write above existing ones replaces them.
 */
class WriteSet private constructor(@JvmField val tree: Map<NodePath, TreeNode>) {
    fun addWrite(path: NodePath, node: TreeNode): WriteSet {
        val updated = LinkedHashMap(tree)
        val above = tree.keys.firstOrNull { it.contains(path) }
        if (above != null) {
            updated[above] = tree.getValue(above).withChild(NodePath.relative(above, path), node)
        } else {
            updated.keys.removeAll { path.contains(it) }
            updated[path] = node
        }
        return WriteSet(updated)
    }

    /** Adds each of [writes] at its own path below [path]. */
    fun addWrites(path: NodePath, writes: WriteSet): WriteSet {
        var result = this
        for ((relative, node) in writes.tree) {
            result = result.addWrite(path.child(relative), node)
        }
        return result
    }

    /** The node a write at or above [path] gives it, or null when no write covers [path] whole. */
    fun completeNode(path: NodePath): TreeNode? {
        val above = tree.keys.firstOrNull { it.contains(path) } ?: return null
        return tree.getValue(above).child(NodePath.relative(above, path))
    }

    /** The writes seen from [path]: a covering write becomes a root write, else those below it. */
    fun childWrites(path: NodePath): WriteSet {
        if (path.isEmpty()) return this
        val covering = completeNode(path)
        if (covering != null) return WriteSet(mapOf(NodePath.EMPTY to covering))
        val below = LinkedHashMap<NodePath, TreeNode>()
        for ((written, node) in tree) {
            if (path.contains(written)) below[NodePath.relative(path, written)] = node
        }
        return WriteSet(below)
    }

    /** Lays the writes over [node]. */
    fun applyTo(node: TreeNode): TreeNode {
        var result = node
        for ((path, written) in tree) {
            result = result.withChild(path, written)
        }
        return result
    }

    companion object {
        @JvmField
        val EMPTY = WriteSet(emptyMap())
    }
}
