package app.desktop.lambdas

import app.desktop.item.DesktopUiModel

/** Kind 24, a page's exit from edit mode: the callback gets the desktop's id, whose empty pages are then trimmed. */
class DesktopActionLambda(
    private val kind: Int,
    private val callback: Function1<*, *>,
    private val desktop: DesktopUiModel,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(desktop.id)
    }
}
