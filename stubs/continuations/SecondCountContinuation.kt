// Stands in for the lambdas of androidx.activity's view-tree lookup of the OnBackPressedDispatcherOwner
// (findViewTreeOnBackPressedDispatcherOwner) under a made-up name: the step to the parent view, and the
// owner kept on one view.
package continuations

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import com.yahoo.launcher.R

object SecondCountContinuation {
    /** The view's parent when that is a view, else null (the end of the walk). */
    @JvmField val nextView: (View) -> View? = { view -> view.parent as? View }

    /** The owner set on the view under the view-tree tag, or null. */
    @JvmField val findContinuation: (View) -> OnBackPressedDispatcherOwner? =
        { view -> view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner }
}
