/*
 * Event asking to start a resize of the given item, where activateResize set to false makes the
 * helper cancel instead; equality covers both fields, and the hash mixes the item hash and the
 * flag by 31.
 */
package app.ui.model

import app.grid.GridItem

internal class OnResizeRequest(val resizeSource: GridItem, val activateResize: Boolean) :
        ResizeEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnResizeRequest) return false
        if (resizeSource != other.resizeSource) return false
        if (activateResize != other.activateResize) return false
        return true
    }

    override fun hashCode(): Int {
        var result = resizeSource.hashCode()
        result = 31 * result + activateResize.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnResizeRequest(resizeSource=$resizeSource, activateResize=$activateResize)"
    }
}
