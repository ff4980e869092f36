/*
 * Maps an AppWidgetProviderInfo resize-mode bit mask to one of four directions.
 */
package app.widget2

import android.appwidget.AppWidgetProviderInfo

/**
 * The directions a widget's provider lets it be resized in.
 */
enum class ResizeMode {
    NONE,
    HORIZONTAL,
    VERTICAL,
    BOTH;

    companion object {
        fun of(resizeMode: Int): ResizeMode {
            // Each direction is its own bit: RESIZE_HORIZONTAL or RESIZE_VERTICAL sets both flags
            // and gives BOTH, and 0 gives NONE.
            val horizontal = resizeMode and AppWidgetProviderInfo.RESIZE_HORIZONTAL != 0
            val vertical = resizeMode and AppWidgetProviderInfo.RESIZE_VERTICAL != 0
            return when {
                horizontal && vertical -> BOTH
                horizontal -> HORIZONTAL
                vertical -> VERTICAL
                else -> NONE
            }
        }
    }
}
