// Stand-in for Compose UI's focus names under made-up ones (app.focus): FocusDirection (a value class over an int),
// the two answers of an interop focus move (FocusResult), and the move into Android views (FocusTraversal), which
// maps a Compose direction to a View one and asks the view to take focus.
package app.focus

import android.graphics.Rect
import android.view.View

/** FocusDirection: 1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit. */
data class FocusDirection(val value: Int) {
    companion object {
        /** FocusDirection.equals on the raw values. */
        @JvmStatic fun has(value: Int, other: Int): Boolean = value == other
    }
}

/** Whether an interop view captured the focus move or left focus free to move on. */
enum class FocusResult { Captured, Free }

object FocusTraversal {
    /** The View focus direction for a Compose one, or null for Enter, Exit and unknown values. */
    @JvmStatic fun toDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    /** Asks [view] to take focus, moving in [direction] from [rect] when both are known. */
    @JvmStatic fun searchFocus(view: View, direction: Int?, rect: Rect?): Boolean =
        if (direction == null) view.requestFocus() else view.requestFocus(direction, rect)
}
