/*
 * Maps AppWidgetProviderInfo records to the picker's model types using PackageManager and the
 * context's resources. toWidgetAppInfo resolves the provider's owning app (its label, version and
 * icon). toWidgetInfo builds the widget entry and takes an app icon from the caller as its last
 * preview fallback.
 */
package mapping

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import app.widget2.WidgetAppInfo
import app.widget2.WidgetInfo
import app.widget2.WidgetPreviewInfo
import app.widget2.WidgetProvider

/**
 * Turns the platform's widget provider records into the picker's widget and app entries.
 */
class WidgetProviderInfoMapper(
    private val context: Context,
    private val packageManager: PackageManager,
) {
    /** Null when the provider's package is not installed for this user. */
    fun toWidgetAppInfo(providerInfo: AppWidgetProviderInfo): WidgetAppInfo? {
        val packageName = providerInfo.provider.packageName
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // PackageInfo's applicationInfo may be null, so the app's info is then fetched
            // directly. A missing package throws NameNotFoundException from either call.
            val appInfo = packageInfo.applicationInfo ?: packageManager.getApplicationInfo(packageName, 0)
            WidgetAppInfo(
                packageName = packageName,
                label = packageManager.getApplicationLabel(appInfo).toString(),
                versionCode = packageInfo.longVersionCode,
                icon = packageManager.getApplicationIcon(appInfo),
            )
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun toWidgetInfo(info: AppWidgetProviderInfo, appIcon: Drawable?): WidgetInfo {
        // The screen density in dpi, so the preview image and icon load at the display's
        // resolution.
        val density = context.resources.displayMetrics.densityDpi
        // previewLayout exists only from API 31. Earlier versions use 0, which means no layout.
        val previewLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) info.previewLayout else 0
        // The preview falls back in this order: layout, preview image, provider icon, then the
        // passed app icon, which may itself be null. For example, on API 30 a provider with only
        // an icon gets WidgetIcon.
        val preview = when {
            previewLayout != 0 -> WidgetPreviewInfo.PreviewLayout(previewLayout)
            else -> info.loadPreviewImage(context, density)?.let { WidgetPreviewInfo.PreviewImage(it) }
                ?: info.loadIcon(context, density)?.let { WidgetPreviewInfo.WidgetIcon(it) }
                ?: WidgetPreviewInfo.AppIcon(appIcon)
        }
        // Providers name a preferred span from API 31; 0 means none.
        val targetSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            info.targetCellWidth > 0 && info.targetCellHeight > 0
        ) Pair(info.targetCellWidth, info.targetCellHeight) else null
        // The widget is configurable when the provider names a configure activity. The description
        // loads only from API 31 and is null otherwise.
        return WidgetInfo(
            widgetId = WidgetProvider(info.provider.packageName, info.provider.className),
            name = info.loadLabel(packageManager),
            description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) info.loadDescription(context)?.toString() else null,
            minSizePx = Pair(info.minWidth, info.minHeight),
            targetSizeInCells = targetSize,
            widgetPreviewInfo = preview,
            isConfigurable = info.configure != null,
            appWidgetProviderInfo = info,
        )
    }
}
