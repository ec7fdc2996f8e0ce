/*
 * A lock object; kind tells the roles that lock on it apart.
 */
package unnamed

class Monitor(@JvmField val kind: Int)
