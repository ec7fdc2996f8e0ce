package unnamed

/**
 * Holds the current session's token, once there is one.
 */
class SessionHolder {
    @JvmField
    @Volatile
    var token: Any? = null
}
