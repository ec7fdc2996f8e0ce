package unnamed

import android.os.SystemClock

/**
 * Times one named operation from its creation until `end`, and builds a record of it.
 */
class TraceSpan(private val name: String) {
    private val startMs = SystemClock.elapsedRealtime()
    private var endMs = -1L
    private var success = false

    fun end(success: Boolean) {
        endMs = SystemClock.elapsedRealtime()
        this.success = success
    }

    fun build(): Map<String, Any> = mapOf("name" to name, "success" to success, "durationMs" to endMs - startMs)
}
