/*
 * The desktop state during loading, which records the active desktop and dock grid types; toString
 * labels it Loading.
 */
package app.desktop

import app.desktop.model.DesktopGridType
import app.desktop.model.DockGridType

data class LoadingState(
    val activeGridType: DesktopGridType,
    val activeDockGridType: DockGridType
) : DesktopState() {
    override fun toString(): String =
        "Loading(activeGridType=$activeGridType, activeDockGridType=$activeDockGridType)"
}
