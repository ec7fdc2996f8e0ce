package unnamed

/** Moves input focus between fields: direction 1 is next, 2 previous. */
interface FocusController {
    fun moveFocus(direction: Int, force: Boolean): Boolean
}
