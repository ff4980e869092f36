package app.compose.popup

import android.content.pm.ShortcutInfo
import app.icon.IconShape
import com.yahoo.launcher.R

/** One row of an item's popup menu: an app shortcut or one of the launcher's actions. */
sealed interface PopupItem

/** An app shortcut; its icon is loaded in the item's icon shape (platform). */
data class ShortcutItem(val shortcut: ShortcutInfo?, val label: String, val platform: IconShape) : PopupItem

/** A launcher action with a drawable icon and a string title. */
data class ActionItem(val icon: Int, val title: Int) : PopupItem

/** Where the popup's arrow points from: its drawable (none when null) and its width in dp. */
enum class ArrowPosition(val icon: Int?, val size: Float) {
    NONE(null, 0f),
    TOP(R.drawable.popup_arrow_up, 16f),
    BOTTOM(R.drawable.popup_arrow_down, 16f),
}

/** Rows grouped into cards; options say how they are drawn. */
data class PopupOptions(val highlightItems: Boolean = false, val showDividers: Boolean = true)
data class PopupContent(val rows: List<List<PopupItem>>, val options: PopupOptions = PopupOptions())

/** A point in pixels (offset) or a fraction of the popup (origin). */
data class PopupPoint(val x: Float, val y: Float)

/**
 * The popup as drawn: its pixel offset and size, the point it grows from, its rows and the arrow at
 * arrowX pixels from its left edge.
 */
data class PopupState(
    val visible: Boolean,
    val offset: PopupPoint,
    val origin: PopupPoint,
    val width: Int,
    val height: Int,
    val itemHeight: androidx.compose.ui.unit.Dp,
    val content: PopupContent,
    val arrow: ArrowPosition,
    val arrowX: Int,
)

/** What the popup sends its owner. */
sealed interface PopupUiEvent {
    object Dismiss : PopupUiEvent
    data class ItemClick(val item: PopupItem) : PopupUiEvent
}
