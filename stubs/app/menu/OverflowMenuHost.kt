// Stands in for the app-compat action menu presenter under a made-up name: its menu (whose callback hears
// changes), the menu view, the overflow popup it shows and the pending open step.
package app.menu

import android.view.View

class OverflowMenuHost {
    @JvmField var menu: Menu? = null
    @JvmField var menuView: View? = null
    @JvmField var overflowPopup: FieldHolder? = null
    @JvmField var pendingOpenRunnable: Runnable? = null

    class Menu(@JvmField var callback: Callback?)

    fun interface Callback {
        fun handleMenuChange(menu: Menu)
    }
}
