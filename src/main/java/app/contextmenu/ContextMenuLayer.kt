package app.contextmenu

import app.contextmenu.model.ContextMenuState

/**
 * ShortcutMenuContent as compiled callers reach it: the composer and flag words passed by hand, and
 * the content a compiled composable lambda taking the menu-request callback.
 */
object ContextMenuLayer {
    @JvmStatic
    fun show(
        state: ContextMenuState,
        onUiEvent: (Any?) -> Unit,
        content: Function3<*, *, *, *>,
        composer: Q.o,
        changed: Int
    ) {
        composer.U(1626371420)
        @Suppress("UNCHECKED_CAST")
        ShortcutMenuContent(state, onUiEvent) { onContextMenuRequested ->
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(onContextMenuRequested, composer, 0)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { c: Any?, _: Any? -> show(state, onUiEvent, content, c as Q.o, changed or 1) }
        }
    }
}
