package app.desktop

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.applist.getInstalledApps
import app.db.converters.DateTimeConverters
import app.desktop.entity.DesktopDockEntity
import app.desktop.entity.DesktopDockItemEntity
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.icon.GridSizePx
import app.desktop.location.DesktopLocation
import app.desktop.mapping.toDesktopItem
import app.desktop.mapping.toItemGrid
import app.desktop.model.Desktop
import app.desktop.model.DesktopDock
import app.desktop.model.DesktopGridType
import app.desktop.model.DesktopPage
import app.desktop.model.Dock
import app.desktop.model.DockGridType
import app.desktop.model.HomeStyleConfig
import app.desktop.model.NewPage
import app.desktop.model.Page
import app.desktop.model.RecommendedAppItem
import app.desktop.model.RecommendedAppType
import app.errors.DesktopError
import app.errors.DesktopErrorType
import app.errors.ErrorReporter
import app.homestyle.HomeStyleConfigMapper
import app.homestyle.icon.IconScale
import app.info.AppInfo
import app.installedapps.AppsError
import app.installedapps.AppsRepository
import app.installedapps.AppsResult
import app.lib.DispatcherFactory
import app.loader.loadDesktop
import animation.PrefsRepository
import app.prefs.model.DesktopGridSize
import app.prefs.model.IconSize
import app.desktop.RecommendedResult
import app.widget.state.WidgetRepository
import app.widget.state.WidgetsError
import app.widget.state.WidgetsResult
import app.widget2.WidgetProvider
import com.yahoo.launcher.db.AppDatabase
import java.time.OffsetDateTime
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DesktopRepository(
    val database: AppDatabase,
    val appsRepository: AppsRepository,
    val widgetsRepository: WidgetRepository,

    val dispatcherFactory: DispatcherFactory,

    val prefsRepository: PrefsRepository,
    val homeStyleConfigMapper: HomeStyleConfigMapper
) {
    /**
     * Stays null until the page grid has been measured. Until then loadDesktopState returns null
     * and leaves desktopGridFlow unchanged.
     */
    var desktopGridPageDimensPx: Pair<Int, Int>? = null

    val desktopGridFlow = MutableStateFlow<HomeStyleConfig?>(null)
    val desktopGridState: StateFlow<HomeStyleConfig?> = desktopGridFlow

    /**
     * Starts as DesktopLoading. Only buildDesktopState replaces it with DesktopLoaded, and it
     * skips that when apps or widgets are missing.
     */
    val appsInfoFlow = MutableStateFlow<DesktopState>(DesktopLoading)
    val appsInfoState: StateFlow<DesktopState> = appsInfoFlow

    val homeDataFlow = MutableStateFlow(LoadedState(emptyList()))
    val homeDataState: StateFlow<LoadedState> = homeDataFlow

    fun insertDesktopItem(desktopItemId: Long, position: Pair<Int, Int>, location: DesktopLocation) {
        // A NewPage location has to be turned into a Page by addNewPage before this call, or
        // nothing is stored.
        when (location) {
            is Page -> {
                database.desktopPageItemsDao().add(listOf(
                        DesktopPageItemEntity(
                                position = position.first,
                                size = position.second,
                                page_id = location.pageId,
                                desktop_item_id = desktopItemId
                        )
                ))
            }
            is Dock -> {
                database.desktopDockItemsDao().add(listOf(
                        DesktopDockItemEntity(
                                position = position.first,
                                size = position.second,
                                dock_id = location.dockId,
                                desktop_item_id = desktopItemId
                        )
                ))
            }
            is NewPage -> {
                // Only logs. No page or dock row is written for this item.
                g9.c_2.a.a("DesktopLocation.NewPage should NOT be used for adding desktop item ${desktopItemId} to the page 0. The page should have been created for desktop: ${location.desktopId} shortly before.")
            }
        }
    }

    /**
     * Only a NewPage is acted on. Any other location is returned unchanged.
     */
    fun addNewPage(location: DesktopLocation): DesktopLocation {
        if (location is NewPage) {
            val dao = database.desktopPagesDao()
            val desktopId = location.desktopId
            // Takes the order_pos of the last page returned, plus one. last() throws
            // NoSuchElementException if the desktop has no pages.
            val orderPos = dao.getByDesktopId(desktopId).last().order_pos + 1
            val pageId = database.desktopPagesDao().add(listOf(
                    DesktopPageEntity(
                            order_pos = orderPos,
                            desktop_id = desktopId,
                            is_default = orderPos == 0
                    )
            )).first()
            return Page(pageId)
        } else {
            return location
        }
    }

    suspend fun resolveGridType(activeDesktop: DesktopEntity): DesktopGridType? {

        // Reads the current preference once, not as a continuing stream.
        val requestedGridType = when (prefsRepository.desktopGridSize.first()) {
            DesktopGridSize.FIVE_BY_FIVE -> DesktopGridType.FIVE_BY_FIVE
            DesktopGridSize.FOUR_BY_FOUR -> DesktopGridType.FOUR_BY_FOUR
            DesktopGridSize.THREE_BY_THREE -> DesktopGridType.THREE_BY_THREE
            DesktopGridSize.TWO_BY_TWO -> DesktopGridType.TWO_BY_TWO
        }

        val activeDesktopGridType = DesktopGridType.of(
                activeDesktop.numOfColumns,
                activeDesktop.numOfRows
        )

        // null means the active desktop already matches the preferred grid
        return if (requestedGridType == activeDesktopGridType) {
            null
        } else {
            requestedGridType
        }

    }

    /**
     * Returns null when no grid measurement exists yet. Throws if there is no active desktop, if
     * it has no dock, or if either of its timestamps is null.
     */
    suspend fun loadDesktopState(): HomeStyleConfig? {

        val desktopsDao = database.desktopsDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM desktops WHERE is_active IS 1 LIMIT 1", 0)
        val db = desktopsDao.db
        // Room rejects this blocking query while a suspending transaction is open on this thread.
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false, null)
        val desktop: DesktopEntity? = try {
            val uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid")
            val numOfColumnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num_of_columns")
            val numOfRowsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num_of_rows")
            val isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active")
            val createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created")
            val updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated")
            if (cursor.moveToFirst()) {
                val uid = cursor.getLong(uidIndex)
                val numOfColumns = cursor.getInt(numOfColumnsIndex)
                val numOfRows = cursor.getInt(numOfRowsIndex)
                val isActive = cursor.getInt(isActiveIndex) != 0
                val createdTimestamp = DateTimeConverters.toOffsetDateTime(if (cursor.isNull(createdIndex)) null else cursor.getString(createdIndex))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                val updatedTimestamp = DateTimeConverters.toOffsetDateTime(if (cursor.isNull(updatedIndex)) null else cursor.getString(updatedIndex))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                DesktopEntity(uid, numOfColumns, numOfRows, isActive, createdTimestamp, updatedTimestamp)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }

        // desktop!! throws when no row has is_active set.
        val dock = database.desktopDocksDao().getByDesktopId(desktop!!.uid).first()
        val desktopGridType = DesktopGridType.of(desktop.numOfColumns, desktop.numOfRows)
        val dockGridType = DockGridType.of(dock.columns, dock.rows)

        val desktopGridPageDimensPx = desktopGridPageDimensPx
        if (desktopGridPageDimensPx == null) {
            g9.c_2.a.a("Unknown desktopGridPageDimensPx. Will re-load Desktop data and ActiveHomeStyleConfig once desktopGridDimens are measured.")
            return null
        }

        val iconShape = prefsRepository.iconShape.first()
        val iconSize = prefsRepository.iconSize.first()
        // At least 4 columns, so a 2x2 or 3x3 desktop still gets 4. A 5x5 desktop keeps 5.
        val gridColumns = maxOf(desktop.numOfColumns, 4)
        val iconColumns = maxOf(desktop.numOfColumns, 4)

        val iconScale = when (iconSize) {
            IconSize.SMALL -> IconScale.SMALL
            IconSize.MEDIUM -> IconScale.MEDIUM
            IconSize.LARGE -> IconScale.LARGE
        }
        // A larger sizeReduction shrinks the text. For example, 0.2 gives a multiplier of 0.8.
        val textSizeMultiplier = 1f - iconScale.sizeReduction
        val displayDensity = 1f * homeStyleConfigMapper.context.resources.displayMetrics.density

        val homeStyle = HomeStyleConfig(
                desktopGridType,
                dockGridType,
                GridSizePx(desktopGridPageDimensPx.first, desktopGridPageDimensPx.second),
                textSizeMultiplier,
                iconShape,
                gridColumns,
                iconColumns,
                displayDensity
        )

        // Published only after every input is known, so collectors never see a config without
        // pixel dimensions.
        desktopGridFlow.value = homeStyle
        return homeStyle

    }

    suspend fun refreshDesktopData(
        pagesWithItems: Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity>>,
        dockWithItems: Map<DesktopDockEntity, Map<DesktopDockItemEntity, DesktopItemEntity>>,
        desktopGridType: DesktopGridType
    ) {
        // Also makes the matching desktop the only active one.
        val desktop = getDesktopForGrid(desktopGridType)

        val testWidgets = database.desktopPageItemsDao().getAllWithItems()
        val testWidgetDesktop = testWidgets.keys.first()
        val testPagesWithItems = testWidgets.getOrDefault(testWidgetDesktop, emptyMap())
        val testDockWithItems = database.desktopDockItemsDao().getAllWithItems().getOrDefault(testWidgetDesktop, emptyMap())
        val testWidgetEntries = testPagesWithItems.values.flatMap { entry -> entry.values }
        val testDockWidgetEntries = testDockWithItems.values.flatMap { entry -> entry.values }
        database.desktopItemsDao().delete(testWidgetEntries + testDockWidgetEntries)
        database.desktopPagesDao().add(listOf(
                DesktopPageEntity(
                        order_pos = 0,
                        desktop_id = testWidgetDesktop.uid,
                        is_default = true
                )
        ))

        val activityInfos = appsRepository.getInstalledApps().appsByKey()

        // only app items whose app is still installed are carried over
        val pageItemEntities = pagesWithItems.values.flatMap { items ->
            items.values.mapNotNull {
                if (it.appType == "APP" && activityInfos.containsKey(it.item_id)) it.item_id else null
            }
        }

        val dockItemEntities = dockWithItems.values.flatMap { items ->
            items.values.mapNotNull {
                if (it.appType == "APP" && activityInfos.containsKey(it.item_id)) it.item_id else null
            }
        }

        // Items go onto the desktop matching desktopGridType. Items that fail the filter above are
        // dropped.
        populateDesktopItems(pageItemEntities, dockItemEntities, desktop)

        // Reloads so the state flows reflect the rewritten rows.
        loadDesktop()
    }

    suspend fun buildDesktopState(
        homeStyleConfig: HomeStyleConfig,
        desktop: DesktopEntity,
        pagesWithItems: Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity>>,
        dockWithItems: Map<DesktopDockEntity, Map<DesktopDockItemEntity, DesktopItemEntity>>,
        appsResult: AppsResult,
        widgetsResult: WidgetsResult,
        lastStatsUpdateMs: Long?
    ) {

        // Both apps and widgets are needed to resolve items. If either list is empty nothing is
        // published, and the report's retry action calls loadDesktop again.
        if (appsResult.apps.isEmpty() || widgetsResult.widgets.isEmpty()) {
            val causes = arrayOf((appsResult as? AppsError)?.cause, (widgetsResult as? WidgetsError)?.cause)
            // Uses the apps error cause first, then the widgets one. A plain Throwable stands in
            // when neither result is an error.
            val cause = causes.firstOrNull { it != null } ?: Throwable()
            ErrorReporter.report(
                    DesktopError(DesktopErrorType.MISSING_REFERENCE_DATA, cause),
                    "Error loading active desktop data. Missing apps and/or widget data."
            ) {
                loadDesktop()
            }
            return
        }

        val appsInfos = appsResult.appsByKey()
        val widgetInfos = widgetsResult.widgetsByProvider()
        val columns = desktop.numOfColumns
        val rows = desktop.numOfRows
        val desktopGridType = DesktopGridType.of(columns, rows)

        // Entries for which toDesktopItem yields null are left out of both the item list and the
        // grid. Pages are ordered by orderPos, whatever order the map has.
        val pages = pagesWithItems.map { (page, items) ->
            DesktopPage(
                page.id,
                page.order_pos,
                page.is_default,
                items.mapNotNull { (pageItem, item) ->
                    toDesktopItem(
                        item,
                        appsInfos[item.item_id],
                        item.widget_provider?.let { widgetInfos[WidgetProvider(item.item_id, it)] },
                        pageItem.position,
                        pageItem.size
                    )
                },
                page.created,
                page.updated,
                toItemGrid(
                    items.mapNotNull { (pageItem, item) ->
                        toDesktopItem(
                            item,
                            appsInfos[item.item_id],
                            item.widget_provider?.let { widgetInfos[WidgetProvider(item.item_id, it)] },
                            pageItem.position,
                            pageItem.size
                        )
                    },
                    columns,
                    rows
                )
            )
        }.sortedBy { it.orderPos }

        // the dock takes the desktop's column count
        val dockPages = dockWithItems.entries.map { (dockEntity, items) ->
            DesktopDock(
                dockEntity.id,
                DockGridType.of(columns, dockEntity.rows),
                items.mapNotNull { (dockItem, item) ->
                    toDesktopItem(
                        item,
                        appsInfos[item.item_id],
                        item.widget_provider?.let { widgetInfos[WidgetProvider(item.item_id, it)] },
                        dockItem.position,
                        dockItem.size
                    )
                },
                dockEntity.created,
                dockEntity.updated,
                toItemGrid(
                    items.mapNotNull { (dockItem, item) ->
                        toDesktopItem(
                            item,
                            appsInfos[item.item_id],
                            item.widget_provider?.let { widgetInfos[WidgetProvider(item.item_id, it)] },
                            dockItem.position,
                            dockItem.size
                        )
                    },
                    columns,
                    dockEntity.rows
                )
            )
        }.first()

        // Only the first dock entry is kept. first() throws if the desktop has no dock.
        val desktopData = Desktop(
                desktop.uid,
                desktopGridType,
                desktop.isActive,
                pages,
                dockPages,
                desktop.createdTimestamp,
                desktop.updatedTimestamp,
                lastStatsUpdateMs
        )

        appsInfoFlow.value = DesktopLoaded(desktopData, homeStyleConfig)
    }

    fun updateMostUsedApps(recommendedResult: List<RecommendedResult>, activityInfoById: LinkedHashMap<String, AppInfo>) {

        val recommendedAppsData = recommendedResult
                .mapNotNull { mostUsedAppItem ->
                    val appInfo = activityInfoById[mostUsedAppItem.key]
                    // Higher rank numbers get lower sortOrder and so come first. With 5 results,
                    // rank 5 becomes 0 and rank 1 becomes 4. The size counts results whose app is
                    // not found, so the values can have gaps.
                    val sortOrder = recommendedResult.size - mostUsedAppItem.rank
                    appInfo?.let {
                        RecommendedAppItem(
                                activityInfo = it.id,
                                icon = it.icon,
                                badgeCounterValue = it.label,
                                showBadgeCounter = !it.badge.hidden,
                                sortOrder = sortOrder,
                                lastUpdateTime = it.lastUpdateTime,
                                appType = RecommendedAppType.MOST_USED
                        )
                    }
                }
                .sortedWith(compareBy<RecommendedAppItem>({ it.sortOrder }, { it.badgeCounterValue }))

        homeDataFlow.value = LoadedState(
                data = recommendedAppsData
        )

    }

    suspend fun populateDesktopItems(
            pageItems: List<String>,
            dockItems: List<String>,
            desktop: DesktopEntity
    ) {

        // Existing pages are replaced only when there are page items. With an empty list the
        // current pages stay.
        if (pageItems.isNotEmpty()) {
            val existingPages = database.desktopPagesDao().getByDesktopId(desktop.uid)
            database.desktopPagesDao().delete(existingPages)

            val columns = desktop.numOfColumns
            val rows = desktop.numOfRows
            // For example, 4 columns and 5 rows give 20 items per page.
            val itemsPerPage = columns * rows
            // one page per full grid of apps, between 1 and 10 pages
            val pageCount = maxOf(ceil(pageItems.size.toDouble() / itemsPerPage).toInt(), 1).coerceAtMost(10)
            database.desktopPagesDao().add(buildList {
                for (orderPos in 0 until pageCount) {
                    add(DesktopPageEntity(order_pos = orderPos, desktop_id = desktop.uid, is_default = orderPos == 0))
                }
            })

            val desktopPageIds = database.desktopPagesDao().getByDesktopId(desktop.uid).map { it.id }
            val itemsWithPages = buildList {
                // Capping the items at 10 full pages keeps index / itemsPerPage below pageCount,
                // so the page id lookup stays in range.
                pageItems.take(itemsPerPage * 10).forEachIndexed { index, packageName ->
                    add(Pair(
                            desktopPageIds[index / itemsPerPage],
                            DesktopItemEntity(span_x = 1, span_y = 1, appType = "APP", item_id = packageName)
                    ))
                }
            }
            // Ids come back in the order of the list passed in, so index lines up with
            // itemPageIds.
            val desktopItemIds = database.desktopItemsDao().add(itemsWithPages.map { it.second })
            val itemPageIds = itemsWithPages.map { it.first }
            database.desktopPageItemsDao().add(buildList {
                desktopItemIds.forEachIndexed { index, desktopItemId ->
                    val page = index / itemsPerPage
                    // position is the column and size is the row within the page. With 4 columns
                    // and 5 rows, index 23 lands on page 1 at position 3 and size 23/4 - 1*5 = 0.
                    add(DesktopPageItemEntity(
                            position = index % columns,
                            size = index / columns - page * rows,
                            page_id = itemPageIds[index],
                            desktop_item_id = desktopItemId
                    ))
                }
            })
        }

        // Dock items are added next to whatever the dock already holds. Only the first dock is
        // filled, and at most columns * rows items fit.
        if (dockItems.isNotEmpty()) {
            val dock = database.desktopDocksDao().getByDesktopId(desktop.uid).first()
            val newItems = buildList {
                dockItems.take(dock.columns * dock.rows).forEachIndexed { _, packageName ->
                    add(DesktopItemEntity(span_x = 1, span_y = 1, appType = "APP", item_id = packageName))
                }
            }
            val desktopItemIds = database.desktopItemsDao().add(newItems)
            // Row-major like the pages. In a 5x1 dock, index 3 gets position 3 and size 0.
            database.desktopDockItemsDao().add(desktopItemIds.mapIndexed { index, desktopItemId ->
                DesktopDockItemEntity(
                        position = index % dock.columns,
                        size = index / dock.columns,
                        dock_id = dock.id,
                        desktop_item_id = desktopItemId
                )
            })
        }

    }

    suspend fun updateItemPage(itemType: String, itemId: String, pageIndex: Int) {
        // The DAO calls block, so they run on the IO dispatcher. first { isActive } throws if no
        // desktop is active.
        withContext(dispatcherFactory.io) {
            val desktop = database.desktopsDao().getAll().first { it.isActive }
            val page = database.desktopPagesDao().getByDesktopId(desktop.uid).getOrNull(pageIndex)
            // An out-of-range pageIndex creates a new page after the last one instead of failing.
            val location = addNewPage(if (page != null) Page(page.id) else NewPage(desktop.uid))
            val desktopItemId = database.desktopItemsDao()
                    .add(listOf(DesktopItemEntity(span_x = 1, span_y = 1, appType = itemType, item_id = itemId)))
                    .first()
            // The item always goes to position (0, 0) of the chosen page.
            insertDesktopItem(desktopItemId, Pair(0, 0), location)
        }
    }

    fun getDesktopForGrid(desktopGridType: DesktopGridType): DesktopEntity {

        val dao = database.desktopsDao()
        val numOfColumns = desktopGridType.columns

        // Matches on both column and row count. The first matching row wins.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM desktops WHERE num_of_columns IS ? AND num_of_rows LIKE ? LIMIT 1", 2)
        query.bindLong(1, numOfColumns.toLong())
        query.bindLong(2, desktopGridType.rows.toLong())
        val db = dao.db
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false, null)
        val desktop: DesktopEntity? = try {
            val uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid")
            val numOfColumnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num_of_columns")
            val numOfRowsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num_of_rows")
            val isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active")
            val createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created")
            val updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated")
            if (cursor.moveToFirst()) {
                val uid = cursor.getLong(uidIndex)
                val columns = cursor.getInt(numOfColumnsIndex)
                val rows = cursor.getInt(numOfRowsIndex)
                val isActive = cursor.getInt(isActiveIndex) != 0
                val createdTimestamp = DateTimeConverters.toOffsetDateTime(if (cursor.isNull(createdIndex)) null else cursor.getString(createdIndex))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                val updatedTimestamp = DateTimeConverters.toOffsetDateTime(if (!cursor.isNull(updatedIndex)) cursor.getString(updatedIndex) else null)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
                DesktopEntity(uid, columns, rows, isActive, createdTimestamp, updatedTimestamp)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }

        // desktop!! throws when no desktop has this grid size.
        if (!desktop!!.isActive) {

            // make this desktop the only active one
            val desktops = database.desktopsDao().getAll().map {
                it.copy(
                        isActive = it.uid == desktop.uid,
                        updatedTimestamp = OffsetDateTime.now()
                )
            }

            val updateDao = database.desktopsDao()
            val updateDb = updateDao.db
            updateDb.assertNotSuspendingTransaction()
            // All flag updates are committed together or not at all, so there is never a moment
            // with zero or two active desktops.
            updateDb.beginTransaction()
            try {
                updateDao.updateAdapter.handleMultiple(desktops)
                updateDb.setTransactionSuccessful()
            } finally {
                updateDb.endTransaction()
            }
        }

        return desktop
    }

}
