// Stand-in for Compose UI's focus node of an embedded Android view (the interop focus group) under made-up names
// (app.interop): the node knows its view and the child that last had focus; FocusHostUtils reads the view, the
// focused bounds in the view's coordinates and whether one view lies inside another.
package app.interop

import android.graphics.Rect
import android.view.View
import app.core.flow.CountContinuation

open class FocusHost : c0.n_2() {
    /** The embedded view. */
    @JvmField var view: View? = null

    /** The child of the view that had focus last, if any. */
    @JvmField var lastFocused: View? = null
}

object FocusHostUtils {
    @JvmStatic fun view(host: FocusHost): View =
        host.view ?: throw IllegalStateException("The focus host has no view.")

    /** The focus owner's focused bounds moved from [ownerView]'s coordinates into [view]'s, or null when none. */
    @JvmStatic fun focusBounds(focusOwner: CountContinuation.FocusOwner, ownerView: View, view: View): Rect? {
        val rect = focusOwner.focusedRect ?: return null
        val ownerLocation = IntArray(2).also { ownerView.getLocationInWindow(it) }
        val viewLocation = IntArray(2).also { view.getLocationInWindow(it) }
        val dx = ownerLocation[0] - viewLocation[0]
        val dy = ownerLocation[1] - viewLocation[1]
        return Rect(rect.a.toInt() + dx, rect.b.toInt() + dy, rect.c.toInt() + dx, rect.d.toInt() + dy)
    }

    /** Whether [other] lies inside [view] (a view is not its own descendant). */
    @JvmStatic fun isDescendant(view: View, other: View): Boolean {
        var parent = other.parent
        while (parent != null) {
            if (parent === view) return true
            parent = parent.parent
        }
        return false
    }
}
