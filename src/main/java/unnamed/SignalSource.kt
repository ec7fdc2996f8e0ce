package unnamed

/**
 * A source of ad signals.
 */
interface SignalSource
