package unnamed

/**
 * Keeps the current JavaScript engine and its retry count under `lock`, and the tracker that
 * records traced loads, if any.
 */
class JsEngineLoader(@JvmField val tracker: Tracker?) {
    @JvmField
    val lock = Any()

    @JvmField
    var retryCount = 0

    @JvmField
    var engine: JsEngine? = null

    /** Keeps the records handed to it, in order. */
    class Tracker {
        @JvmField
        val records = ArrayList<Any>()

        @Synchronized
        fun record(record: Any) {
            records.add(record)
        }
    }
}
