package unnamed

/**
 * Creates the mediation adapters; the first one set is kept (AuthSessionManager.setAdapterCreator).
 */
interface AdapterCreator
