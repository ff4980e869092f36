/*
 * Draws one installed app's cell for a given grid index, and reads only the index. It looks up
 * apps[index] and draws it with AppDrawerContent, wiring in the view model's event handler, the
 * context-menu request, the item currently being dragged, and padding rebuilt from the stored
 * float.
 */
package app.desktop.home

import androidx.compose.foundation.layout.j
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.item.AppDrawerContent
import app.desktop.item.AppDrawerItemUiModel

/** An installed app's cell in compiled form (item scope, index, composer, flags), as installedAppItems draws it. */
class InstalledAppItemLambda(
    private val apps: List<*>,
    private val itemPadding: Float,
    private val viewModel: HomeViewModel,
    private val viewState: AppDrawerViewState,
    private val requestContextMenu: Function1<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The index must fall within apps and point at an AppDrawerItemUiModel; otherwise the
        // lookup or the cast throws.
        AppDrawerContent(
            apps[index as Int] as AppDrawerItemUiModel,
            viewModel::handleEvent,
            requestContextMenu as (Any) -> Unit,
            viewState.gridDragAndDropUiModel.draggingItem,
            Modifier.j(Dp(itemPadding)),
        )
        // Unit is returned as the result of the Function4.
        return Unit
    }
}
