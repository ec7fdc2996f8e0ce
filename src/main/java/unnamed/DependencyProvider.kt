package unnamed

/**
 * Provides one dependency of a component being built.
 */
fun interface DependencyProvider {
    fun provide(): Any
}
