package app.flow2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Which bottom sheet the home screen shows: none, or the widget picker opened from edit mode. It is
 * also the sheet's style: the drag handle slot (null draws none) and the sheet's shape at a drawer
 * progress (the share of the screen the sheet fills).
 */
enum class BottomSheetType(val dragHandle: Any?) {
    NONE(null),
    WIDGET(null);

    /** Rounded top corners that straighten as the sheet fills the screen, e.g. 28 dp at 0 and 14 dp at 0.5. */
    val shapeForProgress: (Float) -> j0.P_2 = { progress ->
        val radius = (28f * (1f - progress.coerceIn(0f, 1f))).dp
        RoundedCornerShape(topStart = radius, topEnd = radius)
    }
}
