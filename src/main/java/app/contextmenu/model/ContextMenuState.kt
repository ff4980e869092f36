package app.contextmenu.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.io.Serializable

/**
 * State that controls position, content and animation of context menu.
 *
 * @property visible Controls visibility of context menu
 * @property position Offset of context menu
 * @property widthPx Width of context menu in px
 * @property heightPx Height of context menu in px
 * @property caretType Type of caret to apply animation on
 * @property caretOffsetPx Offset of the caret in px
 * @property itemHeightDp Height of each item in dp
 * @property animOriginFractionOffset Origin of animation based on offset of elements within container
 * @property model Context menu UI model
 */
@Immutable
data class ContextMenuState(
    val visible: Boolean,
    val position: Offset,
    val widthPx: Int,
    val heightPx: Int,
    val caretType: CaretType,
    val caretOffsetPx: Int,
    val itemHeightDp: Dp,
    val animOriginFractionOffset: Offset,
    val model: ContextMenuUiModel,
) : Serializable {

    /**
     * Empty state.
     */
    constructor() : this(
        visible = false,
        position = Offset(0f, 0f),
        widthPx = 0,
        heightPx = 0,
        caretType = CaretType.NONE,
        caretOffsetPx = 0,
        itemHeightDp = 0.dp,
        animOriginFractionOffset = Offset(0f, 0f),
        model = ContextMenuUiModel.DEFAULT,
    )
}
