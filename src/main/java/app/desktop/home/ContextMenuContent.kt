/*
 * Returns the drawer grid as a composable that takes the context menu callback. It lays out as
 * many fixed columns as the view state asks for and hands the cell content to
 * appDrawerGridContent.
 */
package app.desktop.home

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.compose.grid.AppGrid

/**
 * Drawer grid shown inside the context menu host, which supplies [requestContextMenu].
 */
internal fun appDrawerGrid(
    viewState: AppDrawerViewState,
    gridState: LazyGridState,
    itemPadding: Dp,
    viewModel: HomeViewModel,
): @Composable (requestContextMenu: (Any) -> Unit) -> Unit = { requestContextMenu ->
    AppGrid(GridCells.Fixed(viewState.appDrawerColumnCount), gridState) {
        appDrawerGridContent(viewState, itemPadding, viewModel, requestContextMenu)
    }
}
