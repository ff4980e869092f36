/*
 * Event that ends the resize of the given item; two ends are equal when their items are equal, and
 * hash and text come from that item.
 */
package app.ui.model

import app.grid.GridItem

internal class OnResizeEnd(val resizeSource: GridItem) : ResizeEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnResizeEnd) return false
    if (resizeSource != other.resizeSource) return false
    return true
  }

  override fun hashCode(): Int {
    return resizeSource.hashCode()
  }

  override fun toString(): String {
    return "OnResizeEnd(resizeSource=$resizeSource)"
  }
}
