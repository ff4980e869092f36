/*
 * Draws the open context menu over the content, and nothing at all while the state is hidden. A
 * full-screen clickable box sits under the menu and turns a tap into
 * OnAppContextMenuItemClicked(ClosePopup). The menu column is placed and sized from the state's
 * pixel values, and it lists every entry of every group in order. Each row reports its own item's
 * action through the same onUiEvent callback.
 */
package app.contextmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contextmenu.events.ContextMenuEvent
import app.contextmenu.events.OnAppContextMenuItemClicked
import app.contextmenu.model.AppContextMenuItem
import app.contextmenu.model.ContextMenuState
import app.contextmenu.model.Shortcut
import app.contextmenu.model.SimpleContextMenuItem

/**
 * The open context menu over the content: nothing while the state is hidden. A tap outside the menu
 * closes it (ClosePopup); a tap on an entry reports that entry's action.
 */
@Composable
fun ShortcutMenuOverlay(
    state: ContextMenuState,
    onUiEvent: (ContextMenuEvent) -> Unit,
) {
    // Returning early also leaves out the full-screen click catcher, so while the menu is hidden,
    // taps reach the content beneath.
    if (!state.visible) return
    // The density is pixels per dp, so dividing by it turns pixels into dp: for example, a
    // position.x of 300 px at density 2.0 gives an offset of 150.dp.
    val density = LocalDensity.current.density
    Box(modifier = Modifier.fillMaxSize().clickable { onUiEvent(OnAppContextMenuItemClicked(ClosePopup)) }) {
        // The state holds the menu's position and size in pixels.
        Column(
            modifier = Modifier
                .offset((state.position.x / density).dp, (state.position.y / density).dp)
                .size((state.widthPx / density).dp, (state.heightPx / density).dp),
        ) {
            // The groups are flattened into one column in order, and no separator is drawn between
            // them here.
            state.model.itemGroups.forEach { group ->
                group.forEach { item -> ShortcutMenuItem(item, state, onUiEvent) }
            }
        }
    }
}

/**
 * One menu row of state.itemHeightDp height. A click wraps the item's own action in
 * OnAppContextMenuItemClicked, so the same event type carries both ClosePopup and entry choices.
 */
@Composable
private fun ShortcutMenuItem(
    item: AppContextMenuItem,
    state: ContextMenuState,
    onUiEvent: (ContextMenuEvent) -> Unit,
) {
    Row(modifier = Modifier.height(state.itemHeightDp).clickable { onUiEvent(OnAppContextMenuItemClicked(item.action)) }) {
        // This when is a statement, so an item that is neither kind draws an empty row that can
        // still be clicked.
        when (item) {
            is SimpleContextMenuItem -> {
                // The icon gets no content description because the text beside it names the entry.
                Icon(painterResource(item.iconRes), contentDescription = null)
                Text(stringResource(item.textRes))
            }
            is Shortcut -> Text(item.text)
        }
    }
}
