/*
 * Builds the Android view for one hosted widget, binding its id and provider and turning off
 * clipping. Any exception during creation is logged and replaced by a placeholder view, so callers
 * still get a view.
 */
package app.widget

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.widget.FrameLayout
import app.compose.search.createPlaceholderView
import app.logging.Logger2

internal class WidgetViewFactory(
    private val host: AppWidgetHost,
    private val appWidgetId: Int,
    private val providerInfo: AppWidgetProviderInfo,
): Function1<Context, FrameLayout> {
    override fun invoke(context: Context): FrameLayout {
        return try {
            host.createView(
                context,
                appWidgetId,
                providerInfo,
            ).apply {
                // Binds the id and provider again on the view that createView returned.
                setAppWidget(
                    appWidgetId,
                    providerInfo,
                )
                // With all three clipping flags off, widget content may draw outside its padding
                // and bounds.
                clipToPadding = false
                clipToOutline = false
                clipChildren = false
            }
        } catch (e: Exception) {
            // Any Exception is caught here, including ones thrown by setAppWidget.
            Logger2.d(e, "Cannot create widget view.")

            context.createPlaceholderView()
        }
    }
}
