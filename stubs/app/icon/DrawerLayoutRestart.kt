// Stands in for the Compose compiler's restart lambda of BaseEncoder.DrawerLayout (made-up name): reruns it with
// its arguments.
package app.icon

import app.ui.lambda.Composer
import app.ui.support.BaseEncoder

class DrawerLayoutRestart(
    private val active: Boolean,
    private val content: Y.a_2,
    private val drawerContent: Y.a_2,
    private val modifier: c0.o?,
    private val state: w.w_2?,
    private val gesturesEnabled: Boolean,
    private val onFractionChange: Function1<*, *>?,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = BaseEncoder.DrawerLayout(
        active, content, drawerContent, modifier, state, gesturesEnabled, onFractionChange, composer as Composer, changed or 1
    )
}
