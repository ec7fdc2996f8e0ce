package unnamed

/**
 * The empty tree node.
 */
object EmptyNodes {
    @JvmField
    val EMPTY = TreeNode(emptyMap<String, TreeNode>())
}
