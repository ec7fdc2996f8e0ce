package unnamed

import java.util.concurrent.Callable

/**
 * A sync tree transaction. Kind 3 completes the query with the tag in [arg]; kind 2 completes the
 * path in [arg]. Each returns the listens that are now complete.
 */
class TreeTask(@JvmField val kind: Int, private val tree: SyncTree, private val arg: Any) : Callable<List<ListenEntry>> {
    override fun call(): List<ListenEntry> {
        if (kind == 3) {
            val query = tree.tags.entries.firstOrNull { it.value == arg }?.key ?: return emptyList()
            tree.complete.add(query)
            return tree.listens.filter { it.query == query }
        }
        tree.complete.add(arg)
        return tree.listens.filter { it.query.path == arg && tree.tagFor(it.query) == null }
    }
}
