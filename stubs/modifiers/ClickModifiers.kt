// Stands in for Compose's Modifier.clickable under a made-up package: the click handler is kept on
// the chain (androidx.compose.foundation.Clickable) so that a caller can perform the click.
package modifiers

import androidx.compose.foundation.Clickable

object ClickModifiers {
    @JvmStatic
    fun clickable(modifier: c0.o, enabled: Boolean, onClick: Function0<*>): c0.o =
        modifier.e(Clickable(if (enabled) onClick else null, enabled))
}
