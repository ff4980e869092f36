// Stand-in for the lambdas of androidx.savedstate's view-tree lookup (findViewTreeSavedStateRegistryOwner),
// under the made-up names of app.savedstate.
package app.savedstate

import android.view.View

object ViewTreeLambdas {
    /** The view's parent when that is a view, else null (the end of the walk). */
    @JvmField val parentView: (Any) -> Any? = { view -> (view as View).parent as? View }

    /** The owner set on the view under the view-tree tag (the id BaseEncoder.setViewTreeOwner writes), or null. */
    @JvmField val registryOwner: (Any) -> Any? = { view -> (view as View).getTag(2131296487) as? androidx.savedstate.SavedStateRegistryOwner }
}
