// Stands in for the Compose compiler's restart lambda of AppUtils.toolbarRow (made-up name).
package components

import app.ui.lambda.Composer
import app.util3.AppUtils
import layout.RowScopeInstance

class ToolbarRowRestart(
    private val title: String,
    private val onBack: Function0<*>,
    private val iconTint: Long,
    private val titleColor: Long,
    private val modifier: c0.o?,
    private val actions: Function3<RowScopeInstance, Composer, Int, Unit>?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        AppUtils.toolbarRow(title, onBack, iconTint, titleColor, modifier, actions, composer as Composer, changed or 1, defaults)
}
