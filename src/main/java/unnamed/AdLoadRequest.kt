package unnamed

/**
 * An ad request with its targeting keywords.
 */
class AdLoadRequest(@JvmField val keywords: Set<String>)
