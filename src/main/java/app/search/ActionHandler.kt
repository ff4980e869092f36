package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.flow2.HomeScreenUi
import kotlin.jvm.internal.Ref

/**
 * A callback whose body is chosen by [kind]; [first] to [third] are what that body captured. Kind 3
 * is the home drawer's progress callback: like the pager's ProgressUpdater, it hands the colour
 * callback (first) the start colour (second) below half the progress and the colour state's value
 * (third) from half on.
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // The source selector's completion handler: once the sheet's hide ends with the sheet
            // (first) hidden, the chosen source (third) goes to onSelect (second).
            1 -> if (!(first as N.w1_2).isVisible) (second as (Any?) -> Unit).invoke(third)
            3 -> HomeScreenUi.invokeByThreshold(
                (p1 as Number).toFloat(),
                first as (Any?) -> Unit,
                (second as Ref.LongRef).element,
                ((third as MutableState<*>).value as Color).a
            )
            else -> throw IllegalArgumentException("No action for kind $kind")
        }
    }
}
