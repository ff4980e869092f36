// Stands in for the app-compat overflow popup under a made-up name: shown at its anchor view.
package app.menu

import android.view.View

open class FieldHolder(@JvmField var anchorView: View?) {
    private var showing = false

    fun isShowing(): Boolean = showing

    open fun show(x: Int, y: Int, useOffsets: Boolean, showTitle: Boolean) {
        showing = true
    }

    fun dismiss() {
        showing = false
    }
}
