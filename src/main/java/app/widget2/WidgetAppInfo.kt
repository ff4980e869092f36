package app.widget2

import android.graphics.drawable.Drawable

/**
 * The app that offers widgets, as the widget picker shows it.
 */
data class WidgetAppInfo(
    val packageName: String,
    val label: String,
    val versionCode: Long,
    val icon: Drawable?,
)
