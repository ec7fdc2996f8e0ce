package unnamed

/**
 * Accepts a write that is visible (or any, with [includeHidden]), not among the excluded write
 * ids, and at, above or below [path].
 */
class VisibilityFilter(private val includeHidden: Boolean, private val excluded: List<*>, private val path: NodePath) : WriteFilter {
    override fun accepts(record: WriteRecord): Boolean =
        (record.visible || includeHidden) && !excluded.contains(record.writeId) &&
            (record.path.contains(path) || path.contains(record.path))
}
