package unnamed

/**
 * One user write with its id: an overwrite of the node at [path], or a merge of writes below it.
 * A hidden write ([visible] false) counts only where hidden writes are asked for.
 */
class WriteRecord private constructor(
    @JvmField val writeId: Long,
    @JvmField val path: NodePath,
    private val node: TreeNode?,
    private val writes: WriteSet?,
    @JvmField val visible: Boolean
) {
    constructor(writeId: Long, path: NodePath, overwrite: TreeNode, visible: Boolean) : this(writeId, path, overwrite, null, visible)

    constructor(writeId: Long, path: NodePath, merge: WriteSet) : this(writeId, path, null, merge, true)

    fun isOverwrite(): Boolean = node != null

    fun overwrite(): TreeNode = node!!

    fun merge(): WriteSet = writes!!
}
