// Stand-in for Compose UI's AndroidComposeView (the View that owns a composition's layout nodes) under the made-up
// name app.core.flow.CountContinuation: the actions queued for the end of the current changes, the focus owner and
// the view group the interop views sit in. The stand-in renderer lays out nothing.
package app.core.flow

import android.content.Context
import android.view.ViewGroup

class CountContinuation(context: Context) : ViewGroup(context) {
    /** Actions to run once the current changes are applied; each is queued once. */
    @JvmField val pendingActions = ArrayList<() -> Any?>()

    /** The composition's focus owner. */
    @JvmField val focusOwner = FocusOwner()

    /** The focused element's bounds in this view, or null when nothing in the composition has focus. */
    fun focusedRect(): i0.c_2? = focusOwner.focusedRect

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    /** FocusOwner: where the focused element is. */
    class FocusOwner {
        @JvmField var focusedRect: i0.c_2? = null
    }
}
