package unnamed

import android.view.View

/** Moves focus among the Android views under root, from the view that has focus now. */
class FocusControllerImpl(private val root: View) : FocusController {
    /** False when no view has focus or none lies in that direction; views need no force. */
    override fun moveFocus(direction: Int, force: Boolean): Boolean {
        val focused = root.findFocus() ?: return false
        val target = focused.focusSearch(if (direction == 1) View.FOCUS_FORWARD else View.FOCUS_BACKWARD)
        return target != null && target.requestFocus()
    }
}
