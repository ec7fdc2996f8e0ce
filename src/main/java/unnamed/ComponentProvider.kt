package unnamed

/**
 * Provides a built component.
 */
interface ComponentProvider {
    fun provide(): Any
}
