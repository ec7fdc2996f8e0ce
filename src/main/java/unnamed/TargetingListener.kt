package unnamed

/**
 * Receives targeting data: a key and its value, in their context.
 */
interface TargetingListener {
    fun deliver(context: ResultContext, key: String, value: String)
}
