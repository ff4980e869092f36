/*
 * Gathers a desktop's pages and dock with its grid type, app size fraction, active state,
 * page-adding flag and the nullable id of an item pending resize.
 */
package app.desktop.item

import app.desktop.model.DesktopGridType
import java.io.Serializable

data class DesktopUiModel(
    val id: Long,
    val desktopGridType: DesktopGridType,
    val appItemSizeFraction: Float,
    val isActive: Boolean,
    val pages: List<DesktopPageUiModel>,
    val dock: DesktopDockUiModel,
    val canAddNewPage: Boolean,
    val pendingResizingItemId: Long?,
) : Serializable
