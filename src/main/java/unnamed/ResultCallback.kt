package unnamed

/**
 * Receives a result.
 */
interface ResultCallback {
    fun onResult(result: Any?)
}
