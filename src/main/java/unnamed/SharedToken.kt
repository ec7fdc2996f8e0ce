package unnamed

/**
 * The token shared process-wide by AuthSessionManager (kind 8).
 */
class SharedToken(@JvmField val kind: Int)
