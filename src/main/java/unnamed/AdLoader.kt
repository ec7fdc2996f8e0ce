package unnamed

/**
 * Loads an ad for the unit and format, and answers through the callback.
 */
interface AdLoader {
    fun load(request: AdLoadRequest, adUnit: String?, spec: AdFormatSpec, callback: ValueHolder)
}
