package unnamed

/** The on-screen keyboard of a field. */
interface SoftKeyboard {
    fun hide()
}
