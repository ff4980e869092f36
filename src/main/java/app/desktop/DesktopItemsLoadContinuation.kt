/*
 * Reads every row of desktop_items into entities and picks out those whose app or widget provider
 * is absent from the given app list or widget map. It passes that list to insertItems on
 * httpRequestBuilder(). An input that is not loaded never causes an item of its kind to be picked.
 */
package app.desktop

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.query.DbUtil
import app.desktop.entity.DesktopItemEntity
import app.installedapps.LoadedState as AppListLoaded
import app.installedapps.AppListState
import app.db.converter.DateConverter
import app.widget.state.DomainWidgetMap
import app.widget.state.LoadedState
import app.widget2.WidgetProvider

suspend fun DesktopRepository.loadDesktopItems(
    appList: AppListState,
    domainMap: DomainWidgetMap
) {
    // Deletes saved desktop items whose app or widget provider is missing from a loaded
    // app list or widget map.
    
    val isAppListLoaded = appList is AppListLoaded
    val isDomainMapLoaded = domainMap is LoadedState
    // If only one of the two inputs is loaded, the scan still runs; the loop below guards the side
    // that is not loaded.
    if (!isAppListLoaded && !isDomainMapLoaded) {
        return
    }
    
    val appListMap = appList.appsByKey()
    val domainListMap = domainMap.widgetsByProvider()
    
    val items = mutableListOf<DesktopItemEntity>()
    val query = RoomSQLiteQuery.acquire("SELECT * FROM desktop_items", 0)
    // Room throws here when called on the main thread, so callers must already be on a background
    // dispatcher.
    database.assertNotMainThread()
    val cursor = DbUtil.query(database, query)
    try {
        val uidIdx = getColumnIndexOrThrow(cursor, "uid")
        val columnSpanIdx = getColumnIndexOrThrow(cursor, "column_span")
        val rowSpanIdx = getColumnIndexOrThrow(cursor, "row_span")
        val typeIdx = getColumnIndexOrThrow(cursor, "type")
        val packageNameIdx = getColumnIndexOrThrow(cursor, "package_name")
        val widgetIdIdx = getColumnIndexOrThrow(cursor, "widget_id")
        val widgetClassNameIdx = getColumnIndexOrThrow(cursor, "widget_class_name")
        val createdIdx = getColumnIndexOrThrow(cursor, "created")
        val updatedIdx = getColumnIndexOrThrow(cursor, "updated")
        
        while (cursor.moveToNext()) {
            val uid = cursor.getLong(uidIdx)
            val columnSpan = cursor.getInt(columnSpanIdx)
            val rowSpan = cursor.getInt(rowSpanIdx)
            val type = cursor.getString(typeIdx)
            val packageName = cursor.getString(packageNameIdx)
            // The boxed Integer keeps a NULL widget_id as null instead of reading it as 0.
            val widgetId = if (cursor.isNull(widgetIdIdx)) null else Integer.valueOf(cursor.getInt(widgetIdIdx))
            val widgetClassName = if (cursor.isNull(widgetClassNameIdx)) null else cursor.getString(widgetClassNameIdx)
            val createdStr = if (cursor.isNull(createdIdx)) null else cursor.getString(createdIdx)
            // If DateConverter.parse yields null for created or updated, the whole load fails with
            // IllegalStateException; the finally block still closes the cursor and releases the
            // query.
            val currentDate2 = DateConverter.parse(createdStr) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            val updatedStr = if (cursor.isNull(updatedIdx)) null else cursor.getString(updatedIdx)
            val parsedUpdated = DateConverter.parse(updatedStr) ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            
            val item = DesktopItemEntity(
                uid = uid,
                columnSpan = columnSpan,
                rowSpan = rowSpan,
                type = type,
                packageName = packageName,
                widgetId = widgetId,
                widgetClassName = widgetClassName,
                createdTimestamp = currentDate2,
                updatedTimestamp = parsedUpdated
            )
            items.add(item)
        }
    } finally {
        cursor.close()
        query.release()
    }
    
    val itemsToDelete = ArrayList<DesktopItemEntity>()
    for (item in items) {
        val isApp = item.type == "APP"
        val packageName = item.packageName
        
        // APP items are picked only when the app list is loaded and lacks their package, so an APP
        // row for a missing package is kept while the list is not yet loaded. Every other type
        // enters this branch.
        if (!isApp || isAppListLoaded && !appListMap.containsKey(packageName)) {
            // A WIDGET is kept when the widget map isn't loaded or its provider is present; once
            // the map is loaded, a null widgetClassName leaves it picked. Types other than APP and
            // WIDGET are always picked.
            if (item.type == "WIDGET") {
                if (!isDomainMapLoaded) {
                    continue
                }
                
                val widgetClassName = item.widgetClassName
                if (widgetClassName != null &&
                    domainListMap.containsKey(WidgetProvider(packageName, widgetClassName))
                ) {
                    continue
                }
            }
            
            itemsToDelete.add(item)
        }
    }
    
    // All picked rows go in one call, which receives an empty list when nothing was picked.
    database.httpRequestBuilder().insertItems(itemsToDelete)
}
