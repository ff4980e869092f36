// Stands in for Compose foundation's ScrollableState.scroll(scrollPriority, block) under the made-up names the
// decompiled Kotlin files use (app.data.InputBlocker.runWithMode; the priority is app.input.InputMode). The stand-in
// pager has no mutator to take, so the block runs at once, in a scroll scope (gesture.GestureScope).
package app.data

object InputBlocker {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun runWithMode(state: PrefsRepository, mode: app.input.InputMode, block: Function2<*, *, *>) {
        (block as suspend (Any?) -> Any?).invoke(object : gesture.GestureScope {})
    }
}
