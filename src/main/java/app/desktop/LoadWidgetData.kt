/*
 * Stores a widget as a desktop item and places it on a newly created page. The item's span comes
 * from widgetSpanX and widgetSpanY, and its package and class come from the provider component.
 * The desktop is then reloaded on the io dispatcher, and the new item id is returned so the caller
 * can refer to the widget.
 */
package app.desktop

import android.appwidget.AppWidgetProviderInfo
import app.desktop.entity.DesktopItemEntity
import app.loader.loadDesktop
import target.DesktopTarget as PageGenerationType
import kotlinx.coroutines.withContext

suspend fun DesktopRepository.loadWidgetData(providerInfo: AppWidgetProviderInfo,
                                widgetSpanX: Int,
                                widgetSpanY: Int,
                                columnsSpan: Int,
                                pageGenerationType: PageGenerationType,
                                desktopPageSize: Pair<Int, Int>,
                                autoFill: Boolean): Long {
    val dao = database.httpRequestBuilder()
    val defaultWidgetType = "WIDGET"

    // Create widget entity
    val entity = DesktopItemEntity(
        columnSpan = widgetSpanX,
        rowSpan = widgetSpanY,
        type = defaultWidgetType,
        packageName = providerInfo.provider.packageName,
        widgetId = columnsSpan,
        widgetClassName = providerInfo.provider.className
    )

    // Insert into database and get ID
    val insertedIds = dao.insertItemsWithIds(listOf(entity))
    // Only the first id is used, because exactly one entity was inserted. An empty result throws.
    val appId = insertedIds.first().toLong()

    val pageId = addNewPage(pageGenerationType)

    insertDesktopItem(
        desktopItemId = appId,
        position = desktopPageSize,
        location = pageId
    )

    // The reload runs on the io dispatcher and finishes before the id is returned.
    withContext(dispatcherFactory.io) { loadDesktop(autoFill) }
    return appId
}
