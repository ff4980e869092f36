package app.contextmenu

import android.graphics.Rect

/**
 * Specifications for a shortcut to an app.
 *
 * @param packageName The package name of the app this shortcut points to.
 * @param sourceBounds The bounds of the item that the shortcut originates from.
 */
data class ShortcutSpec(
    val packageName: String,
    val sourceBounds: Rect,
)
