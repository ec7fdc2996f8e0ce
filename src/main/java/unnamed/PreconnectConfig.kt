package unnamed

/**
 * What a preconnect sends to the service.
 */
class PreconnectConfig(@JvmField val payload: String)
