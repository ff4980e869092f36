/*
 * Serializable data naming a desktop item to remove; widgetId may be null.
 */
package app.launcher

import java.io.Serializable

data class RemoveDesktopItemDto(
    val desktopItemId: Long,
    val name: String,
    val packageName: String,
    val widgetId: Int?,
) : Serializable
