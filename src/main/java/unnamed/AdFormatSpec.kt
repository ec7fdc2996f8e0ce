package unnamed

/**
 * The ad format a load asks for.
 */
class AdFormatSpec(@JvmField val format: Int)
