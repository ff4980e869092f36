/*
 * Holds widget state in a MutableStateFlow that starts as LoadingState and is exposed read-only as
 * cachedState; the loadWidgets extension is what writes it. Also filters installed widget
 * providers and compares a new load's size with the current state's.
 */
package app.widget.state

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import dispatchers.DispatcherFactory
import error.ClassifiedError
import error.ErrorReason as ErrorKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger2
import mapping.WidgetProviderInfoMapper

public class WidgetRepository(
    private val appWidgetManager: AppWidgetManager,
    internal val mapper: WidgetProviderInfoMapper,
    val dispatcherFactory: DispatcherFactory
) {

    internal val state = MutableStateFlow<DomainWidgetMap>(LoadingState())

    val cachedState: StateFlow<DomainWidgetMap> = state

    internal fun filterInstalledWidgets(): List<AppWidgetProviderInfo> {
        val providerInfos = appWidgetManager.getInstalledProviders()
        val filteredInfos = ArrayList<AppWidgetProviderInfo>()
        for (providerInfo in providerInfos) {
            val features = providerInfo.widgetFeatures
            // Widgets hidden from the picker are skipped
            if ((features and AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER) != 0) {
                continue
            }
            // The category is tested as a bit, so providers that also allow other categories still
            // qualify.
            if ((providerInfo.widgetCategory and AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN) != 0) {
                filteredInfos.add(providerInfo)
            }
        }
        return filteredInfos
    }

    internal fun checkSilenced(domainWidgetMap: LoadedState): ClassifiedError? {
        var before = state.value?.data?.size ?: 0
        var after = domainWidgetMap.data.size ?: 0
        var result: ClassifiedError? = null
        // A sudden loss of more than half the widgets hints at a silenced failure
        if (before > 0 && after.toFloat() / before.toFloat() < 0.5f) {
            // The error is returned, not thrown; loadWidgets turns it into an ErrorState.
            result = ClassifiedError(ErrorKind.SILENCED_DEAD_OBJECT_EXCEPTION, null)
            val silencedMessage =
                "Potential silenced BadParcelableException. Before: $before After: $after"
            Logger2.instance.error(result, silencedMessage)
        }
        return result
    }
}
