package app.desktop.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.desktop.item.AppDrawerItemUiModel

/**
 * The drawer grid: the top apps (only when at least one of them is an app), a divider spanning a
 * whole line, then every installed app.
 */
internal fun LazyGridScope.appDrawerGridContent(
    viewState: AppDrawerViewState,
    itemPadding: Dp,
    viewModel: HomeViewModel,
    requestContextMenu: (Any) -> Unit,
) {
    val topApps = viewState.topApps
    if (topApps.filterIsInstance<AppDrawerItemUiModel>().isNotEmpty()) {
        // The count includes blank slots, which topAppItemContent draws as empty cells.
        items(
            topApps.size,
            key = topAppKey(viewState),
            itemContent = topAppItemContent(viewState, itemPadding, viewModel, requestContextMenu),
        )
        item(key = "topAppsDivider", span = fullLineSpan(viewState), contentType = NullContentType(null), content = EmptyItemContent)
    }
    installedAppItems(
        viewState.installedApps.filterIsInstance<AppDrawerItemUiModel>(),
        itemPadding,
        viewModel,
        viewState,
        requestContextMenu,
    )
}

/** A thin full-width line between the drawer's sections. */
@Composable
internal fun DividerLine() {
    Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0x1F000000)))
}
