/*
 * The user's locales in preference order.
 */
package unnamed

data class LocaleSet(@JvmField val entries: List<LocaleEntry>)
