package unnamed

/**
 * Told when a connection's status changes, with the reason code.
 */
interface StatusListener {
    fun onStatusChanged(i: Int)
}
