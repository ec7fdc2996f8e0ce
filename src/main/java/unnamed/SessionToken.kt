package unnamed

/**
 * Identifies an ad session.
 */
class SessionToken(@JvmField val id: String)
