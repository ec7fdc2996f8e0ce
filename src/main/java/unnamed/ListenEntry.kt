package unnamed

/**
 * A listen the client holds on a query.
 */
class ListenEntry(@JvmField val query: Query) {
    /** The data a listen asks for: the node at [path], narrowed by [filter] ("" for all of it). */
    data class Query(@JvmField val path: NodePath, @JvmField val filter: String)
}
