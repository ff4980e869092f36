/*
 * Describes a widget preview by provider, layout id and transient provider info, passing no
 * drawable to IconModel.
 */
package app.widgets.ui

import android.appwidget.AppWidgetProviderInfo
import app.widget2.WidgetProvider

data class PreviewLayout(
        val provider: WidgetProvider,
        val previewLayoutId: Int,
        @Transient val info: AppWidgetProviderInfo?
) : IconModel(
        null
)
