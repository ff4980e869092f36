/*
 * Acts as a single untyped callback whose behaviour depends on kind: binding a widget id to a host
 * view, fading a pager page by its distance from the current page, or passing a converted string
 * to a target callback. The value and target fields mean different things for each kind.
 */
package app.widget

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs
import kotlin.text.r_2

internal class WidgetCallback(
    private val value: Int,
    private val kind: Int,
    private val target: Any?,
): (Any?) -> Any? {

    /**
     * Builds the kind 0 callback, with the provider info as its target.
     */
    constructor(
        value: Int,
        providerInfo: AppWidgetProviderInfo,
    ) : this(
        value = value,
        kind = 0,
        target = providerInfo,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            (input as? AppWidgetHostView)?.setAppWidget(value, target as AppWidgetProviderInfo)
            Unit
        }

        1 -> run {
            input as GraphicsLayerScope
            val pagerState = target as PagerState
            val pageOffset = pagerState.currentPage - value
            // Fades by distance from the page in value, e.g. currentPage 2, value 3 and fraction
            // 0.4 give 1 - |0.4 - 1| = 0.4.
            input.alpha = 1 - abs(pagerState.currentPageOffsetFraction + pageOffset)
            Unit
        }
        else -> {
            // Every kind other than 0 and 1 lands here.
            val newValue = r_2.u(value, input as String)
            (target as (String) -> Unit).invoke(newValue)
            Unit
        }
    }
}
