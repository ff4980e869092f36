package app.widget2

import android.appwidget.AppWidgetProviderInfo
import android.graphics.drawable.Drawable

/**
 * One widget a provider offers. minSizePx is the provider's minimum width and height;
 * targetSizeInCells its preferred span in cells, when it names one.
 */
data class WidgetInfo(
    val widgetId: WidgetProvider,
    val name: String,
    val description: String?,
    val minSizePx: Pair<Int, Int>,
    val targetSizeInCells: Pair<Int, Int>?,
    val widgetPreviewInfo: WidgetPreviewInfo,
    val isConfigurable: Boolean,
    val appWidgetProviderInfo: AppWidgetProviderInfo,
)

/**
 * What the picker shows for a widget, best first: its preview layout, its preview image, its own
 * icon, or the app's icon.
 */
sealed class WidgetPreviewInfo {
    data class PreviewLayout(val layoutId: Int) : WidgetPreviewInfo()

    data class PreviewImage(val drawable: Drawable) : WidgetPreviewInfo()

    data class WidgetIcon(val drawable: Drawable) : WidgetPreviewInfo()

    data class AppIcon(val drawable: Drawable?) : WidgetPreviewInfo()
}
