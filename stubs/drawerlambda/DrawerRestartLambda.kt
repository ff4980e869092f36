// Stands in for the Compose compiler's restart lambda of drawerItem (made-up name; kind 2):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package drawerlambda

import app.compose.search.drawerItem
import app.desktop.item.AppDrawerItemUiModel
import app.grid.CellStyle

class DrawerRestartLambda(
    private val model: AppDrawerItemUiModel,
    private val onUiEvent: Function1<*, *>,
    private val requestContextMenu: Function1<*, *>,
    private val draggedItem: CellStyle?,
    private val modifier: c0.o,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        check(kind == 2) { "No lambda for kind $kind" }
        drawerItem(model, onUiEvent, requestContextMenu, draggedItem, modifier, composer as Q.o, changed or 1)
    }
}
