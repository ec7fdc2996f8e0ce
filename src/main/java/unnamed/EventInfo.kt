package unnamed

/**
 * Names an event.
 */
class EventInfo(@JvmField val name: String)
