package app.contextmenu.model

import android.content.pm.ShortcutInfo
import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import app.contextmenu.actions.ShortcutAction
import app.icon.IconShape

/**
 * Menu item that requests opening shortcut.
 *
 * @property text Text to draw on the screen
 * @property shortcutInfo Shortcut info to create icon
 * @property iconShape Shape of the icon
 * @property action Desktop action
 */
@Keep
@Immutable
data class Shortcut(
    val text: String,
    @Transient
    val shortcutInfo: ShortcutInfo?,
    val iconShape: IconShape = IconShape.platformDefault(),
    override val action: ShortcutAction,
) : AppContextMenuItem()
