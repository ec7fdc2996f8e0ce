/*
 * A value that remembers what it started as; AuthSessionManager.isLoggedIn compares the two by
 * identity.
 */
package unnamed

class ObservedValue(@JvmField val initialValue: Any?) {
    @JvmField var value: Any? = initialValue
}
