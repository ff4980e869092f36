// Stands in for the page-scroll drop target (obfuscated name app.animation.transition.H_2): a drag entering it reports
// the page index, leaving it reports it too, and the end of the drag session ends it.
package app.animation.transition

class H_2(
    private val onExited: (Any?) -> Unit,
    private val pageIndex: Int,
    private val onEntered: (Any?) -> Unit,
    private val onEnded: () -> Unit,
) {
    fun onEntered(event: Any?) = onEntered.invoke(pageIndex)
    fun onExited(event: Any?) = onExited.invoke(pageIndex)
    fun onEnded(event: Any?) = onEnded.invoke()
}
