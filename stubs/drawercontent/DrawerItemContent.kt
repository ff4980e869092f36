// Stands in for the compiled content lambda of ComposeUtilsKt2.drawerItem (made-up name): the drawer entry
// itself, as AppDrawerContent draws it (not being dragged: drawerItem leaves a placeholder for that).
package drawercontent

import app.compose.item.AppDrawerContent
import app.desktop.home.HomeEvent
import app.desktop.item.AppDrawerItemUiModel

class DrawerItemContent(
    private val model: AppDrawerItemUiModel,
    private val modifier: c0.o,
    private val onUiEvent: Function1<*, *>,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) =
        AppDrawerContent(model, onUiEvent as (HomeEvent) -> Unit, {}, null, modifier)
}
