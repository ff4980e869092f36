package app.desktop

import app.info.AppInfo
import app.installedapps.AppListState
import app.widget.state.DomainWidgetMap
import app.widget2.WidgetInfo
import app.widget2.WidgetProvider

/**
 * Installed apps keyed by package name, the key desktop items store.
 */
fun AppListState.appsByKey(): LinkedHashMap<String, AppInfo> =
    appInfos.associateByTo(LinkedHashMap()) { it.packageName }

/**
 * Installed widgets keyed by their provider (package and class name), as desktop items store them.
 */
fun DomainWidgetMap.widgetsByProvider(): Map<WidgetProvider, WidgetInfo> =
    data.values.flatten().associateBy { it.widgetId }
