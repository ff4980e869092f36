package app.grid

import app.desktop.item.DesktopItemKey
import java.io.Serializable

/**
 * What is being dragged and the cells it covers: a desktop item (DesktopItemId), a new app
 * (NewApp) or a new widget (NewWidget).
 */
data class CellStyle(
    val columnSpan: Int,
    val rowSpan: Int,
    val dragSource: DesktopItemKey,
) : Serializable
