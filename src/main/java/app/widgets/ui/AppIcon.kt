/*
 * Pairs a widget provider with an app icon drawable, which @Transient keeps out of serialized
 * state.
 */
package app.widgets.ui

import android.graphics.drawable.Drawable
import app.widget2.WidgetProvider

data class AppIcon(
        val provider: WidgetProvider,
        @Transient override val drawable: Drawable?
) : IconModel(drawable)
