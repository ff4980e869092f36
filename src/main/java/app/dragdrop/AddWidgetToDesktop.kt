/*
 * Drop event for adding a widget: it carries the provider info, whether the widget is
 * configurable, its dp sizes and grid span, and where it was dropped.
 */
package app.dragdrop

import target.DesktopTarget as DesktopLocation
import android.appwidget.AppWidgetProviderInfo

data class AddWidgetToDesktop(
    val isConfigurable: Boolean,
    val providerInfo: AppWidgetProviderInfo,
    val targetSizeDp: Pair<Int, Int>,
    val minTargetSizeDp: Pair<Int, Int>,
    val columnSpan: Int,
    val rowSpan: Int,
    val newPosition: Pair<Int, Int>,
    val newDesktopLocation: DesktopLocation
) : DesktopState()
