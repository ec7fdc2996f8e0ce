package unnamed

/**
 * Told when a native video's web view fails to load, or (with `z`) is asked to carry on.
 */
interface VideoLoadListener {
    fun onVideoError(description: String?, errorCode: Int, failingUrl: String?, z: Boolean)
}
