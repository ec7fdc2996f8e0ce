package unnamed

/**
 * A clock handed to the preconnect role, which keeps none.
 */
interface TimeSource
