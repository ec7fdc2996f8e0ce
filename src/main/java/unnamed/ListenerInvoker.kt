package unnamed

/**
 * Hands an event, with the session's token, to the listeners it serves.
 */
interface ListenerInvoker {
    fun dispatch(code: Int, token: SessionToken, info: EventInfo, payload: EventPayload)
}
