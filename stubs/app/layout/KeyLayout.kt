// Stands in for Compose UI's root LayoutNode under a made-up name, as an applier's root: its child nodes,
// cleared when the applier is cleared, and the pending measure task.
package app.layout

import kotlinx.coroutines.Job

class KeyLayout {
    @JvmField val children = ArrayList<Any?>()
    @JvmField var pendingTask: Job? = null

    /** Clears the node back to an empty root. */
    fun refresh() {
        children.clear()
    }
}
