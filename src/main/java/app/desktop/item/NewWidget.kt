/*
 * A drag key for a new widget, built from its provider's class name.
 */
package app.desktop.item

import android.appwidget.AppWidgetProviderInfo

/**
 * Construction throws if info is null, because of the !! operator.
 */
data class NewWidget(
    val isConfigurable: Boolean,
    @Transient val info: AppWidgetProviderInfo?,
    val targetSizeDp: Pair<Int, Int>,
    val minTargetSizeDp: Pair<Int, Int>,
) : DesktopItemKey(info!!.provider?.className.orEmpty(), "AcmeHomeWidgetDrag")
