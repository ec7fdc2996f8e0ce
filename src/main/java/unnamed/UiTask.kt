/*
 * Work run on an activity's UI thread for an AuthSessionManager. Kind 27 takes the loading
 * panel view out of the manager's window manager and forgets it.
 */
package unnamed

import android.view.View
import android.view.WindowManager

class UiTask(@JvmField val kind: Int, @JvmField val owner: AuthSessionManager, @JvmField val view: View) : Runnable {
    override fun run() {
        if (kind == 27) {
            if (view.parent != null) {
                (owner.extra as WindowManager).removeViewImmediate(view)
            }
            owner.state = null
        }
    }
}
