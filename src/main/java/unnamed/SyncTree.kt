package unnamed

import android.util.Log
import java.util.concurrent.Callable

/**
 * The listens a database client keeps, with the tags of its filtered queries. A completed listen
 * marks its query (or, untagged, its path) complete; a failed one is removed.
 */
class SyncTree {
    @JvmField
    val store = Store()

    @JvmField
    val logger = Logger()

    @JvmField
    val listens = ArrayList<ListenEntry>()

    @JvmField
    val tags = HashMap<ListenEntry.Query, QueryTag>()

    /** Queries and paths whose data is complete. */
    @JvmField
    val complete = HashSet<Any>()

    fun tagFor(query: ListenEntry.Query): QueryTag? = tags[query]

    /**
     * Removes the listens on [query], only [registration] when it is given, and returns the
     * removed ones; [error] is not passed on, and nothing is set up again, whatever [skipSetup].
     */
    fun removeListen(query: ListenEntry.Query, registration: Any?, error: ListenError?, skipSetup: Boolean): List<*> {
        val removed = listens.filter { it.query == query && (registration == null || it === registration) }
        listens.removeAll(removed)
        return removed
    }

    /** Runs each task alone, one at a time. */
    class Store {
        @Synchronized
        fun runTransaction(task: Callable<*>): Any? = task.call()
    }

    class Logger {
        fun warn(message: String) {
            Log.w("SyncTree", message)
        }
    }
}
