package unnamed

/**
 * The ad a result belongs to.
 */
class ResultContext(@JvmField val adUnit: String)
