package unnamed

/**
 * The values an event carries.
 */
class EventPayload(@JvmField val values: Map<String, Any?>)
