package app.compose.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.util.EmptyGridItem
import app.desktop.home.HomeEvent
import app.desktop.item.AppDrawerItemUiModel
import app.grid.CellStyle
import app.model.ItemLocation

/**
 * One app of the drawer: its name, and a tap sends the item's click event. The app being dragged
 * leaves an empty cell in its place.
 */
@Composable
fun AppDrawerContent(
    item: AppDrawerItemUiModel,
    onUiEvent: (HomeEvent) -> Unit,
    requestContextMenu: (Any) -> Unit,
    draggedItem: CellStyle?,
    modifier: Modifier,
) {
    if (item.dndSource != draggedItem) {
        Box(modifier.clickable { onUiEvent(item.onClickEvent) }) {
            Text(item.cardModel.getAppName())
        }
    } else {
        EmptyGridItem(ItemLocation.APP_DRAWER, modifier)
    }
}
