package unnamed

/**
 * Why the server refused a listen.
 */
class ListenError(@JvmField val code: Int, private val message: String) {
    override fun toString(): String = "DatabaseError: $message"
}
