/*
 * Returns value unchanged when it is non-null and throws NullPointerException when it is null.
 */
package unnamed

/**
 * Checks of built components.
 */
object DaggerChecks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
