/*
 * Loads installed home-screen widgets, groups them by owning app and publishes the outcome to the
 * repository's state, then returns that state. A Loaded state younger than 60 seconds is returned
 * unchanged unless forceRefresh is set. An exception, or a large drop flagged by checkSilenced,
 * produces an ErrorState that keeps the previous data.
 */
package app.widget.state

import app.widget2.WidgetAppInfo
import app.widget2.WidgetInfo
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.Logger2

internal suspend fun WidgetRepository.loadWidgets(forceRefresh: Boolean): DomainWidgetMap {
    // Example: a load 30 s ago gives 30000 < 60000 and returns the cached state. Any non-Loaded
    // state always reloads.
    if (!forceRefresh &&
        state.value is LoadedState &&
        System.currentTimeMillis() - state.value.timestamp <
            60.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    ) return state.value

    try {
        val availableWidgets = filterInstalledWidgets()

        // Build app info map
        val appInfoMap = LinkedHashMap<String, WidgetAppInfo>()
        for (providerInfo in availableWidgets) {
            val packageName = providerInfo.provider.packageName
            // A null mapping is not stored, so later widgets of the same package call the mapper
            // again and log again.
            if (packageName !in appInfoMap) {
                val domainAppInfo = mapper.toWidgetAppInfo(providerInfo)
                if (domainAppInfo != null) {
                    appInfoMap[packageName] = domainAppInfo
                } else {
                    Logger2.instance.warn(
                        "WidgetAppInfo for ${providerInfo.provider.packageName} not found."
                    )
                }
            }
        }

        // Build widget info list
        val newItems = ArrayList<Pair<WidgetAppInfo, WidgetInfo>>()
        // Widgets whose package got no app info are dropped with a warning.
        for (info in availableWidgets) {
            val appInfo = appInfoMap[info.provider.packageName]
            if (appInfo != null) {
                newItems.add(
                    appInfo to mapper.toWidgetInfo(info, appInfo.icon)
                )
            } else {
                Logger2.instance.warn(
                    "No installed app found for widget: ${info.provider.packageName}"
                )
            }
        }

        // Group by app
        val grouped = LinkedHashMap<WidgetAppInfo, ArrayList<WidgetInfo>>()
        // LinkedHashMap keeps apps in first-seen order and widgets in provider order.
        // WidgetAppInfo equality decides which widgets share a group.
        for ((appInfo, widgetInfo) in newItems) {
            grouped.getOrPut(appInfo) { ArrayList() }.add(widgetInfo)
        }

        val loadedState = LoadedState(grouped)

        val silencedError = checkSilenced(loadedState)
        if (silencedError != null) {
            // The rejected load is not stored, so the next call reloads even within 60 seconds.
            state.value = ErrorState(silencedError, state.value.data)
            return state.value
        }

        state.value = loadedState
    } catch (e: Throwable) {
        Logger2.instance.error(
            e,
            "Error loading available widgets data. Reusing previous data with ${state.value.data.size} widgets."
        )
        // Prior data is carried over, so a failure never empties what was shown before.
        state.value = ErrorState(e, state.value.data)
    }
    return state.value
}
