package unnamed

/**
 * An executor handed to the preconnect role, which keeps none.
 */
interface TaskExecutor
