/*
 * Keeps one value per key; get and put both lock the registry, so threads share it.
 */
package unnamed

/**
 * Lists of listeners by key.
 */
class ListenerRegistry {
    private val lists = HashMap<String, Any?>()

    @Synchronized
    fun get(key: String): Any? = lists[key]

    @Synchronized
    fun put(key: String, value: Any?) {
        lists[key] = value
    }
}
