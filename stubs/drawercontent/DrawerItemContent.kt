// Stands in for the compiled content lambda of ComposeUtilsKt2.drawerItem (made-up name): the drawer entry
// itself, its app's name; a tap sends the entry's click event.
package drawercontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import app.desktop.home.HomeEvent
import app.desktop.item.AppDrawerItemUiModel

class DrawerItemContent(
    private val model: AppDrawerItemUiModel,
    private val modifier: c0.o,
    private val onUiEvent: Function1<*, *>,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        Box(modifier.clickable { (onUiEvent as (HomeEvent) -> Unit)(model.onClickEvent) }) {
            Text(model.cardModel.getAppName())
        }
    }
}
