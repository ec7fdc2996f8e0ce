package unnamed

/**
 * Gives the service it provides.
 */
fun interface ServiceProvider {
    fun get(): Any?
}
