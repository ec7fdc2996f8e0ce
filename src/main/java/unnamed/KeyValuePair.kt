/*
 * One key and its value, as MapEntryFlow kind 0 yields them; kind tags the pair's origin.
 */
package unnamed

data class KeyValuePair(val kind: Int, val key: Any?, val value: Any?)
