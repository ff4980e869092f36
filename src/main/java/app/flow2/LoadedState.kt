/*
 * Desktop view state once loaded, printing itself as Loaded(desktop=...).
 */
package app.flow2

import app.desktop.item.DesktopUiModel

data class LoadedState(val desktop: DesktopUiModel) : DesktopViewState() {
  override fun toString(): String = "Loaded(desktop=$desktop)"
}
