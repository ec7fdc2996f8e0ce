package unnamed

/**
 * The server's tag for a filtered query.
 */
data class QueryTag(@JvmField val id: Long)
