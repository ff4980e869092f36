/*
 * Maps a fixed integer index to one of sixteen small transforms over an untyped input, so that one
 * class can serve as many selector functions. Each branch casts the input to the type it expects
 * and reads or rebuilds a value from it.
 */
package app.desktop

import app.desktop.model.PageInfo
import app.desktop.model.RecommendedAppItem
import app.wallpaper3.WallpaperViewState
import geometry.SizeUtils

// Several small selector lambdas sharing one class, picked by index
class HomeSelectorFunction(private val selector: Int) : Function1<Any?, Any?> {
    /**
     * The selector is fixed at construction. If the input is not the type the branch casts to, the
     * cast throws ClassCastException.
     */
    override fun invoke(state: Any?): Any? = when (selector) {
        0 -> (state as PageInfo).let { it.gridPos.first }
        1 -> (state as PageInfo).let { it.gridPos.second }
        2 -> (state as PageInfo).let { it.gridPos.first }
        3 -> (state as RecommendedAppItem).rank
        4 -> (state as RecommendedAppItem).name.lowercase()
        5 -> (state as PageInfo).let { it.gridPos.second }
        6 -> (state as PageInfo).let { it.gridPos.first }
        7 -> (state as PageInfo).let { it.gridPos.second }
        8 -> (state as PageInfo).let { it.gridPos.first }
        // Halves the float, so 3f gives 1.5f.
        9 -> (state as Float) * 0.5f
        // Selectors 10 to 12 only check the input's type and return Unit.
        10 -> {
            state as SizeUtils
            Unit
        }
        11 -> {
            state as String
            Unit
        }
        12 -> {
            state as String
            Unit
        }
        // Flips showDesktop and keeps every other field as copied.
        13 -> (state as WallpaperViewState).copy(
            showDesktop = state.showDesktop.not()
        )

        14 -> (state as WallpaperViewState).copy(
            showPreview = false
        )

        else -> (state as WallpaperViewState).copy(
            showCategory = null
        )
    }
}
