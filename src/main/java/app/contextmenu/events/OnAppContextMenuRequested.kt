package app.contextmenu.events

import androidx.compose.ui.geometry.Offset
import app.contextmenu.ContextMenuRequest

/**
 * Called when requesting context menu to open.
 *
 * @param request Request to open context menu
 * @param containerSize Size of container in px
 * @param containerOffset Offset of container in px
 * @param screenDensity Screen density reference to update context menu
 */
data class OnAppContextMenuRequested(
    val request: ContextMenuRequest,
    val containerSize: Offset,
    val containerOffset: Offset,
    val screenDensity: Float,
) : DesktopState()
