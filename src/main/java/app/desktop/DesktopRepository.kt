/*
 * Keeps the home-screen layout in the Room database and turns it into observable state. Desktop
 * rows set the grid, pages and docks hold positioned items, and each item row names an app package
 * or a widget. Reading goes through two methods: loadDesktopState needs the measured page size and
 * publishes a HomeStyleConfig, and buildDesktopState joins stored items with installed apps and
 * widgets and publishes a Desktop. Writing goes through getDesktopForGrid, which makes one desktop
 * the active one, and through populateDesktopItems, insertDesktopItem and addNewPage, which place
 * items on pages and the dock. Three state flows carry the results to observers.
 */
package app.desktop

import androidx.room.RoomSQLiteQuery
import app.applist.getInstalledApps
import app.db.converter.DateConverter as DateTimeConverters
import app.db.DesktopEntityAdapter
import app.desktop.entity.DesktopDockEntity
import app.desktop.entity.DesktopDockItemEntity
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.desktop.entity.ItemLaunchEventEntity
import app.icon.GridSizePx
import target.DesktopTarget as DesktopLocation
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
import error.ClassifiedError as DesktopError
import error.ErrorReason as DesktopErrorType
import app.errors.ErrorReporter
import app.context.ContextHolder as HomeStyleConfigMapper
import app.homestyle.icon.IconScale
import app.info.AppInfo
import app.installedapps.ErrorState as AppsError
import app.installedapps.AppsRepository
import app.installedapps.AppListState as AppsResult
import dispatchers.DispatcherFactory
import app.loader.loadDesktop
import animation.PrefsRepository
import app.prefs.model.DesktopGridSize
import app.prefs.model.IconSize
import app.desktop.RecommendedResult
import app.widget.state.WidgetRepository
import app.widget.state.ErrorState as WidgetsError
import app.widget.state.DomainWidgetMap as WidgetsResult
import app.widget2.WidgetProvider
import com.yahoo.launcher.db.AppDatabase
import launches.PackageLaunchCount
import java.time.OffsetDateTime
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Most methods run on the caller's thread, and only saveLaunchEvent and updateItemPage switch to
 * the io dispatcher. The raw queries call assertNotSuspendingTransaction, so they must not run
 * inside a suspending Room transaction.
 */
class DesktopRepository(
    val database: AppDatabase,
    val appsRepository: AppsRepository,
    val widgetsRepository: WidgetRepository,

    val dispatcherFactory: DispatcherFactory,

    val prefsRepository: PrefsRepository,
    val homeStyleConfigMapper: HomeStyleConfigMapper
) {
    /**
     * Holds the width and height of one desktop page in pixels, in that order, and is passed to
     * GridSizePx as given. While it is null, loadDesktopState returns null and publishes nothing,
     * so it must be set before any style config can appear.
     */
    var desktopGridPageDimensPx: Pair<Int, Int>? = null

    /**
     * Holds the last HomeStyleConfig built by loadDesktopState. It stays null until a run finds
     * page dimensions, and desktopGridState is its read-only view.
     */
    val desktopGridFlow = MutableStateFlow<HomeStyleConfig?>(null)
    val desktopGridState: StateFlow<HomeStyleConfig?> = desktopGridFlow

    /**
     * Starts as DesktopLoading. Only buildDesktopState replaces it with a LoadedState, and its
     * error path leaves the previous value in place.
     */
    val appsInfoFlow = MutableStateFlow<DesktopState>(DesktopLoading)
    val appsInfoState: StateFlow<DesktopState> = appsInfoFlow

    /**
     * Starts as an empty RecommendedResult, and each updateMostUsedApps call replaces the whole
     * value.
     */
    val homeDataFlow = MutableStateFlow(RecommendedResult(emptyList()))
    val homeDataState: StateFlow<RecommendedResult> = homeDataFlow

    /**
     * Reads position as (column, row). A Page location writes a page-item row and a Dock location
     * writes a dock-item row, each linking the existing item id to that cell, and no check is made
     * that the cell is free.
     */
    fun insertDesktopItem(desktopItemId: Long, position: Pair<Int, Int>, location: DesktopLocation) {
        when (location) {
            is Page -> {
                database.desktopStore2().insertAll(listOf(
                        DesktopPageItemEntity(
                                posInGridColumn = position.first,
                                posInGridRow = position.second,
                                desktopPageId = location.id,
                                desktopItemId = desktopItemId
                        )
                ))
            }
            is Dock -> {
                database.desktopStore().saveAll(listOf(
                        DesktopDockItemEntity(
                                posInGridColumn = position.first,
                                posInGridRow = position.second,
                                desktopDockId = location.id,
                                desktopItemId = desktopItemId
                        )
                ))
            }
            is NewPage -> {
                // Nothing is stored for NewPage, so the item stays unplaced. Callers must first
                // turn NewPage into a Page with addNewPage, as updateItemPage does.
                g9.c_2.a.a("DesktopLocation.NewPage should NOT be used for adding desktop item ${desktopItemId} to the page 0. The page should have been created for desktop: ${location.desktopId} shortly before.")
            }
        }
    }

    /**
     * Only NewPage causes a write: a page is appended after the last page returned for its
     * desktop, and the new row id comes back as a Page. Any other location is returned unchanged.
     * If the last page has index 2, the new page gets index 3 with isHome false, and isHome is
     * true only when the computed index is 0.
     */
    fun addNewPage(location: DesktopLocation): DesktopLocation {
        if (location is NewPage) {
            val dao = database.desktopDao()
            val desktopId = location.desktopId
            // Takes the index of the last page returned, plus one. last() throws
            // NoSuchElementException if the desktop has no pages.
            val orderPos = dao.getByDesktopId(desktopId).last().index + 1
            // The list holds one entity, so first() of the returned ids is the id of the new page.
            val pageId = database.desktopDao().add(listOf(
                    DesktopPageEntity(
                            index = orderPos,
                            desktopId = desktopId,
                            isHome = orderPos == 0
                    )
            )).first()
            return Page(pageId)
        } else {
            return location
        }
    }

    /**
     * Maps the stored grid-size preference one-to-one onto DesktopGridType and compares it with
     * the grid of the given desktop. A non-null result is the grid the preference asks for.
     */
    suspend fun resolveGridType(activeDesktop: DesktopEntity): DesktopGridType? {

        // first() suspends until the preference flow emits and then takes that one value. The when
        // is exhaustive over the four sizes, so a new size must be added here too.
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
     * Reads the active desktop with a raw query, takes its first dock, and builds a
     * HomeStyleConfig from both grid types, the measured page size and the icon preferences. The
     * same config is published to desktopGridFlow and returned.
     */
    suspend fun loadDesktopState(): HomeStyleConfig? {

        val desktopsDao = database.crossProcessLock()
        // Because of LIMIT 1, if several rows are active the one SQLite returns first is used. A
        // query acquired from the pool must be released, which the finally block below does.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM desktops WHERE is_active IS 1 LIMIT 1", 0)
        val db = database
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        val desktop: DesktopEntity? = try {
            val uidIndex = p2.g_2.y(cursor, "uid")
            val numOfColumnsIndex = p2.g_2.y(cursor, "num_of_columns")
            val numOfRowsIndex = p2.g_2.y(cursor, "num_of_rows")
            val isActiveIndex = p2.g_2.y(cursor, "is_active")
            val createdIndex = p2.g_2.y(cursor, "created")
            val updatedIndex = p2.g_2.y(cursor, "updated")
            // An empty result gives a null desktop. The created and updated columns must hold
            // values the converter turns into non-null dates, or an IllegalStateException is
            // thrown.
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
            // Both steps run in finally, so the cursor is closed and the query released even when
            // reading a row throws.
            cursor.close()
            query.release()
        }

        // desktop!! throws NullPointerException when no desktop is active, and first() throws when
        // the desktop has no dock. Both lookups run before the dimension check, so they can fail
        // even on calls that would otherwise return null.
        val dock = database.sessionHolder().getDesktopDocks(desktop!!.uid).first()
        val desktopGridType = DesktopGridType.of(desktop.numOfColumns, desktop.numOfRows)
        val dockGridType = DockGridType.of(dock.numOfColumns, dock.numOfRows)

        // The value is copied into a local because Kotlin cannot smart-cast a mutable property.
        // The null check below then holds for this copy even if the field changes meanwhile.
        val desktopGridPageDimensPx = desktopGridPageDimensPx
        if (desktopGridPageDimensPx == null) {
            g9.c_2.a.a("Unknown desktopGridPageDimensPx. Will re-load Desktop data and ActiveHomeStyleConfig once desktopGridDimens are measured.")
            return null
        }

        val iconShape = prefsRepository.iconShape.first()
        val iconSize = prefsRepository.iconSize.first()
        // Both counts are floored at 4: a desktop with 3 columns yields 4, and one with 5 columns
        // yields 5.
        val gridColumns = maxOf(desktop.numOfColumns, 4)
        val iconColumns = maxOf(desktop.numOfColumns, 4)

        val iconScale = when (iconSize) {
            IconSize.SMALL -> IconScale.SMALL
            IconSize.MEDIUM -> IconScale.MEDIUM
            IconSize.LARGE -> IconScale.LARGE
        }
        // Text shrinks by the same fraction as the icon, so a sizeReduction of 0.25 gives a
        // multiplier of 0.75.
        val textSizeMultiplier = 1f - iconScale.sizeReduction
        val displayDensity = 1f * homeStyleConfigMapper.getContext().resources.displayMetrics.density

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

        // The flow is updated only on this path, so the early null return leaves the previous
        // config in place.
        desktopGridFlow.value = homeStyle
        return homeStyle

    }

    /**
     * Makes the desktop for the given grid active, re-inserts the items of the active desktop's
     * layout, and gives that desktop a home page if it has none. It then fills the layout with the
     * installed apps named in the passed maps, in map order, and calls loadDesktop last. Widget
     * and non-APP entries in the maps are dropped.
     */
    suspend fun refreshDesktopData(
        pagesWithItems: Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity>>,
        dockWithItems: Map<DesktopDockEntity, Map<DesktopDockItemEntity, DesktopItemEntity>>,
        desktopGridType: DesktopGridType
    ) {
        val desktop = getDesktopForGrid(desktopGridType)

        // Runs after getDesktopForGrid has committed its activation. keys.first() throws
        // NoSuchElementException when no active desktop is returned.
        val testWidgets = database.desktopStore2().loadActiveDesktops() as Map<DesktopEntity, Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity?>>>
        val testWidgetDesktop = testWidgets.keys.first()
        val testPagesWithItems = testWidgets.getOrDefault(testWidgetDesktop, emptyMap())
        val testDockWithItems = database.desktopStore().loadDesktopLayout().getOrDefault(testWidgetDesktop, emptyMap())
        val testWidgetEntries = testPagesWithItems.values.flatMap { entry -> entry.values }
        val testDockWidgetEntries = testDockWithItems.values.flatMap { entry -> entry.values }
        // Non-null item rows from that desktop's pages and dock are collected and passed to
        // insertItems as one list.
        database.httpRequestBuilder().insertItems(ArrayList((testWidgetEntries + testDockWidgetEntries).filterNotNull()))
        // A desktop without pages gets a home page at index 0, so later lookups such as the last()
        // call in addNewPage find at least one page.
        if (database.desktopDao().getByDesktopId(testWidgetDesktop.uid).isEmpty()) {
            database.desktopDao().add(listOf(
                    DesktopPageEntity(
                            index = 0,
                            desktopId = testWidgetDesktop.uid,
                            isHome = true
                    )
            ))
        }

        // Installed apps are keyed so that they can be checked against each item's packageName
        // below.
        val activityInfos = appsRepository.getInstalledApps().appsByKey()

        // only app items whose app is still installed are carried over
        val pageItemEntities = pagesWithItems.values.flatMap { items ->
            items.values.mapNotNull {
                if (it.type == "APP" && activityInfos.containsKey(it.packageName)) it.packageName else null
            }
        }

        val dockItemEntities = dockWithItems.values.flatMap { items ->
            items.values.mapNotNull {
                if (it.type == "APP" && activityInfos.containsKey(it.packageName)) it.packageName else null
            }
        }

        // Each list replaces its part of the layout only when it is non-empty. If no installed app
        // remains, the existing pages or dock are left untouched.
        populateDesktopItems(pageItemEntities, dockItemEntities, desktop)

        loadDesktop()
    }

    /**
     * Turns stored layout rows into a Desktop model and publishes it with the given style as a
     * LoadedState. Apps are looked up by package, and widgets by the pair of package and widget
     * class.
     */
    suspend fun buildDesktopState(
        homeStyleConfig: HomeStyleConfig,
        desktop: DesktopEntity,
        pagesWithItems: Map<DesktopPageEntity, Map<DesktopPageItemEntity, DesktopItemEntity>>,
        dockWithItems: Map<DesktopDockEntity, Map<DesktopDockItemEntity, DesktopItemEntity>>,
        appsResult: AppsResult,
        widgetsResult: WidgetsResult,
        lastStatsUpdateMs: Long?
    ) {

        // If either reference set is empty, nothing is published. The error carries the first
        // error state found, checking apps before widgets, or a plain Throwable when neither is an
        // error state, and loadDesktop is passed to ErrorReporter.report as its trailing lambda.
        if (appsResult.appInfos.isEmpty() || widgetsResult.data.isEmpty()) {
            val causes = arrayOf((appsResult as? AppsError)?.error, (widgetsResult as? WidgetsError)?.error)
            val cause = causes.firstOrNull { it != null } ?: Throwable()
            ErrorReporter.report(
                    DesktopError(DesktopErrorType.MISSING_REFERENCE_DATA, cause),
                    "Error loading active desktop data. Missing apps and/or widget data."
            ) {
                loadDesktop()
            }
            return
        }

        // An item whose package or widget provider is missing from these maps gets null info, and
        // the result of toDesktopItem then decides whether it is kept.
        val appsInfos = appsResult.appsByKey()
        val widgetInfos = widgetsResult.widgetsByProvider()
        val columns = desktop.numOfColumns
        val rows = desktop.numOfRows
        // toDesktopItem runs twice for each entry below, once for the item list and once for the
        // grid, so both hold the same kept entries. Page grids use the desktop's columns and rows,
        // while the dock grid uses the dock's own.
        val desktopGridType = DesktopGridType.of(columns, rows)

        // Entries for which toDesktopItem yields null are left out of both the item list and the
        // grid. Pages are ordered by index, whatever order the map has.
        val pages = pagesWithItems.map { (page, items) ->
            DesktopPage(
                page.uid,
                page.index,
                page.isHome,
                items.mapNotNull { (pageItem, item) ->
                    toDesktopItem(
                        item,
                        appsInfos[item.packageName],
                        item.widgetClassName?.let { widgetInfos[WidgetProvider(item.packageName, it)] },
                        pageItem.posInGridColumn,
                        pageItem.posInGridRow
                    )
                },
                page.createdTimestamp,
                page.updatedTimestamp,
                toItemGrid(
                    items.mapNotNull { (pageItem, item) ->
                        toDesktopItem(
                            item,
                            appsInfos[item.packageName],
                            item.widgetClassName?.let { widgetInfos[WidgetProvider(item.packageName, it)] },
                            pageItem.posInGridColumn,
                            pageItem.posInGridRow
                        )
                    },
                    columns,
                    rows
                )
            )
        }.sortedBy { it.index }

        // the dock keeps its own column count
        val dockPages = dockWithItems.entries.map { (dockEntity, items) ->
            DesktopDock(
                dockEntity.uid,
                DockGridType.of(dockEntity.numOfColumns, dockEntity.numOfRows),
                items.mapNotNull { (dockItem, item) ->
                    toDesktopItem(
                        item,
                        appsInfos[item.packageName],
                        item.widgetClassName?.let { widgetInfos[WidgetProvider(item.packageName, it)] },
                        dockItem.posInGridColumn,
                        dockItem.posInGridRow
                    )
                },
                dockEntity.createdTimestamp,
                dockEntity.updatedTimestamp,
                toItemGrid(
                    items.mapNotNull { (dockItem, item) ->
                        toDesktopItem(
                            item,
                            appsInfos[item.packageName],
                            item.widgetClassName?.let { widgetInfos[WidgetProvider(item.packageName, it)] },
                            dockItem.posInGridColumn,
                            dockItem.posInGridRow
                        )
                    },
                    dockEntity.numOfColumns,
                    dockEntity.numOfRows
                )
            )
        }.first()

        // dockPages is the first dock in map iteration order, and first() throws when
        // dockWithItems is empty.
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

        // lastStatsUpdateMs is passed through unchanged and may be null.
        appsInfoFlow.value = LoadedState(desktopData, homeStyleConfig)
    }

    fun updateMostUsedApps(recommendedResult: List<PackageLaunchCount>, activityInfoById: LinkedHashMap<String, AppInfo>) {

        val recommendedAppsData = recommendedResult
                .mapNotNull { mostUsedAppItem ->
                    val appInfo = activityInfoById[mostUsedAppItem.packageName]
                    // Rank is the list size minus the launch count, so more launches give a lower
                    // rank and an earlier place after the ascending sort, with ties broken by
                    // name. With 5 entries, 4 launches give rank 1 and 1 launch gives rank 4; 9
                    // launches give -4, which still sorts first. Packages missing from
                    // activityInfoById are dropped.
                    val sortOrder = recommendedResult.size - mostUsedAppItem.launchCount
                    appInfo?.let {
                        RecommendedAppItem(
                                name = it.appName,
                                icon = it.icon,
                                packageName = it.packageName,
                                isUninstallable = !it.appFlags.isSystem,
                                rank = sortOrder,
                                versionCode = it.versionCode,
                                type = RecommendedAppType.MOST_USED
                        )
                    }
                }
                .sortedWith(compareBy<RecommendedAppItem>({ it.rank }, { it.name }))

        // The whole list is replaced, with no merge with the previous result.
        homeDataFlow.value = RecommendedResult(
                data = recommendedAppsData
        )

    }

    /**
     * For pages, every page of the desktop is deleted and new pages are filled with the apps in
     * list order. For the dock, apps are added to the first dock without removing its existing
     * items. An empty list leaves its part untouched.
     */
    suspend fun populateDesktopItems(
            pageItems: List<String>,
            dockItems: List<String>,
            desktop: DesktopEntity
    ) {

        if (pageItems.isNotEmpty()) {
            val existingPages = database.desktopDao().getByDesktopId(desktop.uid)
            database.desktopDao().delete(existingPages)

            val columns = desktop.numOfColumns
            val rows = desktop.numOfRows
            // itemsPerPage must be positive: with zero columns or rows, index / itemsPerPage below
            // throws ArithmeticException.
            val itemsPerPage = columns * rows
            // one page per full grid of apps, between 1 and 10 pages
            val pageCount = maxOf(ceil(pageItems.size.toDouble() / itemsPerPage).toInt(), 1).coerceAtMost(10)
            // On a 4×4 grid there are 16 items per page, so 20 apps give ceil(1.25) = 2 pages. 200
            // apps would give 13 pages, which is capped at 10.
            database.desktopDao().add(buildList {
                for (orderPos in 0 until pageCount) {
                    add(DesktopPageEntity(index = orderPos, desktopId = desktop.uid, isHome = orderPos == 0))
                }
            })

            // Page n of the layout goes to the nth id in the list that getByDesktopId returns.
            val desktopPageIds = database.desktopDao().getByDesktopId(desktop.uid).map { it.uid }
            val itemsWithPages = buildList {
                // take keeps at most ten full pages of apps, so index / itemsPerPage stays below
                // pageCount. On a 4×4 grid with 20 apps, index 17 goes to the page at position 1.
                pageItems.take(itemsPerPage * 10).forEachIndexed { index, packageName ->
                    add(Pair(
                            desktopPageIds[index / itemsPerPage],
                            DesktopItemEntity(columnSpan = 1, rowSpan = 1, type = "APP", packageName = packageName)
                    ))
                }
            }
            // Item ids are matched to page ids by their position in the list.
            val desktopItemIds = database.httpRequestBuilder().insertItemsWithIds(itemsWithPages.map { it.second })
            val itemPageIds = itemsWithPages.map { it.first }
            database.desktopStore2().insertAll(buildList {
                desktopItemIds.forEachIndexed { index, desktopItemId ->
                    val page = index / itemsPerPage
                    add(DesktopPageItemEntity(
                            posInGridColumn = index % columns,
                            posInGridRow = index / columns - page * rows,
                            desktopPageId = itemPageIds[index],
                            desktopItemId = desktopItemId
                    ))
                }
            })
        }

        if (dockItems.isNotEmpty()) {
            // first() throws when the desktop has no dock. Packages beyond the dock's cell count
            // are dropped, so a 5×1 dock given 7 packages keeps 5.
            val dock = database.sessionHolder().getDesktopDocks(desktop.uid).first()
            val newItems = buildList {
                dockItems.take(dock.numOfColumns * dock.numOfRows).forEachIndexed { _, packageName ->
                    add(DesktopItemEntity(columnSpan = 1, rowSpan = 1, type = "APP", packageName = packageName))
                }
            }
            val desktopItemIds = database.httpRequestBuilder().insertItemsWithIds(newItems)
            // Cells are filled row by row, so in a 5×1 dock index 3 goes to column 3, row 0.
            // Existing dock items are not removed, so a new item can share a cell with an old one.
            database.desktopStore().saveAll(desktopItemIds.mapIndexed { index, desktopItemId ->
                DesktopDockItemEntity(
                        posInGridColumn = index % dock.numOfColumns,
                        posInGridRow = index / dock.numOfColumns,
                        desktopDockId = dock.uid,
                        desktopItemId = desktopItemId
                )
            })
        }

    }

    /** Stores one launch of an app; the recommended apps are the most launched ones. */
    suspend fun saveLaunchEvent(packageName: String, source: String, rank: Int) = withContext(dispatcherFactory.io) {
        database.dispatchHolder().insertLaunchEvent(ItemLaunchEventEntity(rank, packageName, source))
    }

    /**
     * Adds one new item of the given type at cell (0,0) on the page at pageIndex of the active
     * desktop. The whole body runs on the io dispatcher.
     */
    suspend fun updateItemPage(itemType: String, itemId: String, pageIndex: Int) {
        withContext(dispatcherFactory.io) {
            // first throws NoSuchElementException when no desktop is active.
            val desktop = database.crossProcessLock().loadDesktops().first { it.isActive }
            // With getOrNull, any index out of range, negative ones included, becomes a NewPage,
            // and addNewPage then appends a page after the last one instead of placing one at
            // pageIndex.
            val page = database.desktopDao().getByDesktopId(desktop.uid).getOrNull(pageIndex)
            val location = addNewPage(if (page != null) Page(page.uid) else NewPage(desktop.uid))
            val desktopItemId = database.httpRequestBuilder()
                    .insertItemsWithIds(listOf(DesktopItemEntity(columnSpan = 1, rowSpan = 1, type = itemType, packageName = itemId)))
                    .first()
            // The cell is always column 0, row 0, with no check whether it is occupied.
            insertDesktopItem(desktopItemId, Pair(0, 0), location)
        }
    }

    /**
     * Finds a desktop whose columns and rows match the grid type and, if it is not already active,
     * makes it the only active one. desktop!! throws NullPointerException when no desktop matches.
     */
    fun getDesktopForGrid(desktopGridType: DesktopGridType): DesktopEntity {

        val dao = database.crossProcessLock()
        val numOfColumns = desktopGridType.columns

        // num_of_rows is compared with LIKE against the bound number, which SQLite evaluates on
        // the text forms of both values.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM desktops WHERE num_of_columns IS ? AND num_of_rows LIKE ? LIMIT 1", 2)
        query.bindLong(1, numOfColumns.toLong())
        query.bindLong(2, desktopGridType.rows.toLong())
        val db = database
        db.assertNotSuspendingTransaction()
        val cursor = db.query(query, null)
        val desktop: DesktopEntity? = try {
            val uidIndex = p2.g_2.y(cursor, "uid")
            val numOfColumnsIndex = p2.g_2.y(cursor, "num_of_columns")
            val numOfRowsIndex = p2.g_2.y(cursor, "num_of_rows")
            val isActiveIndex = p2.g_2.y(cursor, "is_active")
            val createdIndex = p2.g_2.y(cursor, "created")
            val updatedIndex = p2.g_2.y(cursor, "updated")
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

        // Nothing is written when the matched desktop is already active, even if other rows are
        // active too.
        if (!desktop!!.isActive) {

            // make this desktop the only active one
            val desktops = database.crossProcessLock().loadDesktops().map {
                it.copy(
                        isActive = it.uid == desktop.uid,
                        updatedTimestamp = OffsetDateTime.now()
                )
            }

            val updateDao = database.crossProcessLock()
            val updateDb = database
            updateDb.assertNotSuspendingTransaction()
            // The rows are written in one transaction, so either all active flags change or none
            // do.
            updateDb.beginTransaction()
            try {
                (updateDao.value as DesktopEntityAdapter).handleMultiple(desktops)
                updateDb.setTransactionSuccessful()
            } finally {
                updateDb.endTransaction()
            }
        }

        // The returned entity is the copy read before the update, so after an activation its
        // isActive is still false and its timestamps are the old ones.
        return desktop
    }

}
