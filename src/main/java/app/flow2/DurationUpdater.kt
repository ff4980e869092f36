/*
 * Pushes a color taken from the current wallpaper into a shared color state and then notifies the
 * caller. When the home state's wallpaper holder is not a WallpaperState, nothing is written and
 * onChange is not called.
 */
package app.flow2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.wallpaper2.WallpaperState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class DurationUpdater(
    private val state: HomeViewState,
    private val startTime: Ref.LongRef,
    private val onChange: (Color) -> Unit,
    private val stateHolder: MutableState<Color>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        (state.wallpaperStateHolder as? WallpaperState)?.let {
            // Falls back to the captured start color when the wallpaper has no dominant color
            val calculatedColor = it.dominantColor?.let { color ->
                Color(color.toInt())
            } ?: Color(startTime.element.toULong())
            val index = HomeScreenUi.defaultIndex
            // The state is written before onChange runs, so the callback receives the same value
            // that readers of stateHolder will see.
            stateHolder.value = calculatedColor
            onChange(stateHolder.value)
        }
    }
}
