package unnamed

/**
 * Flags of the JavaScript engine loader: whether a load is traced.
 */
object JsFlags {
    @JvmField
    val reportLoad = AdFlagKeys(false)
}
