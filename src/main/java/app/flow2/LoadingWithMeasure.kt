/*
 * Desktop view state carrying the grid type and dock weight while loading.
 */
package app.flow2

import app.desktop.model.DesktopGridType

data class LoadingWithMeasure(
  val desktopGridType: DesktopGridType,
  val dockWeight: Float
) : DesktopViewState()
