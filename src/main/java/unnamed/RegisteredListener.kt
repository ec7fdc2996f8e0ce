package unnamed

/**
 * A listener kept in a ListenerRegistry.
 */
interface RegisteredListener
