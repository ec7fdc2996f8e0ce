package unnamed

/**
 * Marks what is told when a listen completes (see AuthSessionManager.onListenComplete).
 */
interface ListenCompletion
