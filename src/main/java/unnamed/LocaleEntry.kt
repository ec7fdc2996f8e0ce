/*
 * One locale of a LocaleSet.
 */
package unnamed

import java.util.Locale

data class LocaleEntry(@JvmField val locale: Locale)
