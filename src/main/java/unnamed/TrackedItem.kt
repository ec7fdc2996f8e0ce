/*
 * An item AuthSessionManager's tracking role files into its sets; owner is null for a free item.
 */
package unnamed

class TrackedItem(@JvmField val owner: Any?)
