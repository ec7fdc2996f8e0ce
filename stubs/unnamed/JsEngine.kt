/*
 * Stands in for the ad SDK's JavaScript engine: it runs no script here and only keeps the mark
 * that lets its owner destroy it once a newer engine replaces it.
 */
package unnamed

class JsEngine {
    @JvmField
    @Volatile
    var destroyable = false

    fun markDestroyable() {
        destroyable = true
    }
}
