package app.contextmenu.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import app.contextmenu.actions.MenuAction

/**
 * Menu item that provides text to be displayed, icon and action.
 *
 * @property textRes Resource id of the text
 * @property iconRes Resource id of the icon
 * @property action Desktop action
 */
@Keep
@Immutable
data class SimpleContextMenuItem(
    @StringRes
    val textRes: Int,
    @DrawableRes
    val iconRes: Int,
    override val action: MenuAction,
) : AppContextMenuItem()
