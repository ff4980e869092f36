/*
 * The desktop state after loading, holding the desktop and its style config under the label
 * Loaded.
 */
package app.desktop

import app.desktop.model.Desktop
import app.desktop.model.HomeStyleConfig

data class LoadedState(
    val desktop: Desktop,
    val homeStyleConfig: HomeStyleConfig
) : DesktopState() {
    override fun toString(): String = "Loaded(desktop=$desktop, homeStyleConfig=$homeStyleConfig)"
}
