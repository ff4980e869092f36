// Stand in for the compiled lambdas of contextMenuArea (made-up names): its restart lambda, and
// the pointer handler that asks for the item's context menu on a long press, at the item's placed position and
// size (drawer items add their package and bounds for the app's shortcuts). No pointer events reach the
// stand-in's compositions, so the long press never comes there.
package contextmenuui

import androidx.compose.foundation.gestures.detectTapGestures
import app.compose.search.contextMenuArea
import app.contextmenu.ContextMenuRequest
import app.contextmenu.ShortcutSpec
import app.contextmenu.model.ContextMenuUiModel

class ContextMenuAreaRestart(
    private val model: ContextMenuUiModel,
    private val isDrawerItem: Boolean,
    private val packageName: String,
    private val requestContextMenu: Function1<*, *>,
    private val modifier: c0.o?,
    private val enabled: Boolean,
    private val content: Y.a_2,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = contextMenuArea(
        model, isDrawerItem, packageName, requestContextMenu, modifier, enabled, content, composer as Q.o, changed or 1, defaults
    )
}

class ContextMenuGestureHandler(
    private val requestContextMenu: Function1<*, *>,
    private val model: ContextMenuUiModel,
    private val isDrawerItem: Boolean,
    private val packageName: String,
    private val bounds: Q.Y0_2<*>,
    private val coroutineScope: Any?,
    private val interactionSource: y.j_2,
    private val position: Q.a0_2<*>,
    private val size: Q.a0_2<*>,
    private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend (u0.w_2) -> Unit = { scope -> scope.detectTapGestures(onLongPress = { request() }) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)

    /** Asks for the menu of the item where it was last placed. */
    @Suppress("UNCHECKED_CAST")
    fun request() {
        val rect = bounds.value as i0.c_2
        val spec = if (isDrawerItem) {
            ShortcutSpec(packageName, android.graphics.Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt()))
        } else null
        (requestContextMenu as Function1<Any?, Any?>).invoke(
            ContextMenuRequest(model, position.value as i0.b_2, size.value as W0.j_2, spec)
        )
    }
}
