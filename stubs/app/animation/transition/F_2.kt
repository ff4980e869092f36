// Stands in for the Compose compiler's restart lambda of the page-scroll drop target (obfuscated name
// app.animation.transition.F_2): reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package app.animation.transition

class F_2(
    private val isAtEdge: Boolean, private val isDragInProgress: Boolean, private val pageIndex: Int,
    private val shouldStartDragAndDrop: (Any?) -> Boolean, private val onEnteredPageScrollTarget: (Any?) -> Unit,
    private val onExitedPageScrollTarget: (Any?) -> Unit, private val onDragSessionEnded: () -> Unit, private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = app.ui.util.pageScrollDropTarget(
        isAtEdge, isDragInProgress, pageIndex, shouldStartDragAndDrop, onEnteredPageScrollTarget, onExitedPageScrollTarget,
        onDragSessionEnded, composer as Q.o, changed or 1
    )
}
