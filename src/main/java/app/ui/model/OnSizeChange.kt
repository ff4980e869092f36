/*
 * Event carrying a drag's movement in cells: how far the top-left corner moved and how much the
 * size changed, as Number pairs that may be fractional; pairs compare by element equals, so 1 as
 * Int and 1.0 as Float do not match.
 */
package app.ui.model

import app.grid.GridItem

internal class OnSizeChange(
    val resizeSource: GridItem,
    val topLeftOffsetInCells: Pair<Number, Number>,
    val sizeOffsetInCells: Pair<Number, Number>,
) : ResizeEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnSizeChange) return false
    if (resizeSource != other.resizeSource) return false
    if (topLeftOffsetInCells != other.topLeftOffsetInCells) return false
    if (sizeOffsetInCells != other.sizeOffsetInCells) return false
    return true
  }

  override fun hashCode(): Int {
    var result = resizeSource.hashCode()
    result = 31 * result + topLeftOffsetInCells.hashCode()
    result = 31 * result + sizeOffsetInCells.hashCode()
    return result
  }

  override fun toString(): String {
    return "OnSizeChange(resizeSource=$resizeSource, topLeftOffsetInCells=$topLeftOffsetInCells, sizeOffsetInCells=$sizeOffsetInCells)"
  }
}
