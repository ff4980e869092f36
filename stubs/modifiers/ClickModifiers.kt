// Stands in for Compose's Modifier.clickable under a made-up package: the click handler is kept on
// the chain (androidx.compose.foundation.Clickable) so that a caller can perform the click.
package modifiers

import androidx.compose.foundation.Clickable

object ClickModifiers {
    @JvmStatic
    fun clickable(modifier: c0.o, enabled: Boolean, onClick: Function0<*>): c0.o =
        modifier.e(Clickable(if (enabled) onClick else null, enabled))

    /** clickable(modifier, enabled, onClickLabel, onClick) with its defaults mask: bit 1 set means enabled defaults to true. */
    @JvmStatic
    fun clickable(modifier: c0.o, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>?, defaults: Int): c0.o =
        modifier.e(Clickable(onClick, (defaults and 1) != 0 || enabled))
}
