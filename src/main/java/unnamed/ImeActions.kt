package unnamed

/**
 * The field's own handlers for IME actions. None is set, so every action takes the default
 * behaviour of AuthSessionManager.handleImeAction.
 */
class ImeActions
