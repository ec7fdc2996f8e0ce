package unnamed

import android.net.Uri

/**
 * Makes pings: name/value pairs that `send` hands, as one query string, to the sender.
 */
class PingFactory(private val sender: (String) -> Unit) {
    fun create(): Ping = Ping()

    inner class Ping {
        private val builder = Uri.Builder()

        fun put(name: String, value: String) {
            builder.appendQueryParameter(name, value)
        }

        fun send() {
            sender(builder.build().encodedQuery ?: "")
        }
    }
}
