/*
 * Reads one desktop with its pages, page items and items through a single joined query and folds
 * the repeated rows into nested insertion-ordered maps. Pages that hold at least one page item are
 * then renumbered from 0 in query order, and the first of them is marked home. Pages without page
 * items are deleted, and the renumbered pages are written back in one transaction. The cursor and
 * statement are freed before any write, and loadDesktop is reached only if that transaction ends
 * without an exception.
 */
package app.desktop

import androidx.room.AmbiguousColumnResolver
import androidx.room.RoomSQLiteQuery
import app.db.converter.DateConverter
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.loader.loadDesktop
import java.time.OffsetDateTime

/**
 * A desktop with uid newDesktopId must exist: with no rows the map stays empty, and taking its
 * last value throws NoSuchElementException.
 */
internal suspend fun DesktopRepository.replaceDesktopLayout(newDesktopId: Long, deleteOldLayout: Boolean) {

    // Ordering by page_index and then uid sets the order in which pages enter the map, and that
    // order becomes their new index.
    val query =
        "SELECT * FROM desktops LEFT JOIN desktop_pages ON desktop_pages.desktop_id = desktops.uid LEFT JOIN desktop_page_items ON desktop_page_items.desktop_page_id = desktop_pages.uid LEFT JOIN desktop_items ON desktop_items.uid = desktop_page_items.desktop_item_id WHERE desktops.uid IN (?)ORDER BY desktops.uid, desktop_pages.page_index, desktop_pages.uid, desktop_page_items.pos_in_grid_row, desktop_page_items.pos_in_grid_column"

    val desktopDao = database.desktopDao()
    val statement = RoomSQLiteQuery.acquire(query, 1).apply {
        bindLong(1, newDesktopId)
    }
    val database = desktopDao.db
    database.assertNotSuspendingTransaction()
    val cursor = database.query(statement, null)

    // desktop -> page -> page item -> item (null when the page item has no item row)
    val rs = LinkedHashMap<DesktopEntity, MutableMap<DesktopPageEntity, MutableMap<DesktopPageItemEntity, DesktopItemEntity?>>>()
    try {
        // The joined tables share column names such as uid, created and updated, so each list is
        // resolved to its own cursor positions. indices[0] to indices[3] follow the array order:
        // desktop, page, page item, item.
        val indices = AmbiguousColumnResolver.resolve(
            cursor.columnNames, arrayOf(
                arrayOf(
                    "uid",
                    "num_of_columns",
                    "num_of_rows",
                    "is_active",
                    "created",
                    "updated"
                ),
                arrayOf(
                    "uid",
                    "created",
                    "updated",
                    "desktop_id",
                    "is_home",
                    "page_index"
                ),
                arrayOf(
                    "created",
                    "updated",
                    "desktop_page_id",
                    "desktop_item_id",
                    "pos_in_grid_column",
                    "pos_in_grid_row"
                ),
                arrayOf(
                    "uid",
                    "created",
                    "updated",
                    "column_span",
                    "row_span",
                    "type",
                    "package_name",
                    "widget_id",
                    "widget_class_name"
                )
            )
        )

        // A null column, or a string that DateConverter turns into null, aborts the whole read
        // with IllegalStateException, and the finally block still closes the cursor.
        fun timestampAt(column: Int): OffsetDateTime =
            DateConverter.toOffsetDateTime(if (cursor.isNull(column)) null else cursor.getString(column))
                ?: error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")

        while (cursor.moveToNext()) {
            val desktopColumns = indices[0]
            val desktop = DesktopEntity(
                cursor.getLong(desktopColumns[0]),
                cursor.getInt(desktopColumns[1]),
                cursor.getInt(desktopColumns[2]),
                cursor.getInt(desktopColumns[3]) != 0,
                timestampAt(desktopColumns[4]),
                timestampAt(desktopColumns[5])
            )
            // The desktop row repeats on every joined row, so equal desktops share one key and the
            // inner map is created only the first time.
            val pagesOfDesktop = rs.getOrPut(desktop) { LinkedHashMap() }

            // A desktop without pages leaves all page columns null
            val pageColumns = indices[1]
            if (pageColumns.all { cursor.isNull(it) }) {
                continue
            }
            val pageUid = cursor.getLong(pageColumns[0])
            val pageCreated = timestampAt(pageColumns[1])
            val pageUpdated = timestampAt(pageColumns[2])
            val page = DesktopPageEntity(
                pageUid,
                cursor.getLong(pageColumns[3]),
                cursor.getInt(pageColumns[4]) != 0,
                cursor.getInt(pageColumns[5]),
                pageCreated,
                pageUpdated
            )
            val itemsOfPage = pagesOfDesktop.getOrPut(page) { LinkedHashMap() }

            val pageItemColumns = indices[2]
            // With no page items the LEFT JOIN leaves these columns null, and the page keeps an
            // empty map, which later marks it for deletion.
            if (pageItemColumns.all { cursor.isNull(it) }) {
                continue
            }
            val pageItemCreated = timestampAt(pageItemColumns[0])
            val pageItemUpdated = timestampAt(pageItemColumns[1])
            val pageItem = DesktopPageItemEntity(
                cursor.getLong(pageItemColumns[2]),
                cursor.getLong(pageItemColumns[3]),
                cursor.getInt(pageItemColumns[4]),
                cursor.getInt(pageItemColumns[5]),
                pageItemCreated,
                pageItemUpdated
            )

            val itemColumns = indices[3]
            if (itemColumns.all { cursor.isNull(it) }) {
                // A page item without a matching item row is still recorded, so its page counts as
                // having items.
                itemsOfPage[pageItem] = null
                continue
            }
            val itemUid = cursor.getLong(itemColumns[0])
            val itemCreated = timestampAt(itemColumns[1])
            val itemUpdated = timestampAt(itemColumns[2])
            val item = DesktopItemEntity(
                itemUid,
                cursor.getInt(itemColumns[3]),
                cursor.getInt(itemColumns[4]),
                cursor.getString(itemColumns[5]),
                cursor.getString(itemColumns[6]),
                if (cursor.isNull(itemColumns[7])) null else cursor.getInt(itemColumns[7]),
                if (cursor.isNull(itemColumns[8])) null else cursor.getString(itemColumns[8]),
                itemCreated,
                itemUpdated
            )
            // Only the first item for an equal page item is kept, and an earlier null entry is not
            // replaced.
            if (!itemsOfPage.containsKey(pageItem)) {
                itemsOfPage[pageItem] = item
            }
        }
    } finally {
        cursor.close()
        statement.release()
    }

    /**
     * Pages of the queried desktop, each mapped to its page items.
     * The query selects a single desktop.
     */
    val desktopPages = rs.values.last()

    // A page is kept when its map has at least one page item, even one whose item is null.
    // Example: pages at index 0 (empty), 1 and 3 (with items) become index 0, which is home, and
    // index 1.
    val pages = desktopPages.mapNotNull {
        it.key.takeIf { _ -> !it.value.values.isNullOrEmpty() }
    }.mapIndexed { index, it ->
        DesktopPageEntity(
            uid = it.uid,
            desktopId = it.desktopId,
            isHome = index == 0,
            index = index,
            createdTimestamp = it.createdTimestamp,
            updatedTimestamp = it.updatedTimestamp
        )
    }
    /*
    * Pages with items have been renumbered and the first of them is home.
    * If no page has items, the page at index 0 is kept as the home page.
    * */
    val homePage = if (pages.isEmpty()) {
        // This is null when no page has index 0, and then every page is deleted.
        desktopPages.firstNotNullOfOrNull {
            if (it.key.index == 0) it.key else null
        }
    } else {
        null
    }

    // When some page has items, homePage is null, so every empty page goes, including an old home
    // at index 0.
    desktopPages
        .filter { it.key != homePage && it.value.values.isEmpty() }
        .keys.toList()
        .also {
            // Only pages without items are deleted
            database.desktopDao().deletePages(it)
        }

    /*
    * Store the renumbered pages in one transaction.
    */
    val pageDao = database.desktopDao()
    val pageDatabase = pageDao.db
    pageDatabase.assertNotSuspendingTransaction()
    // The page list is written in a single transaction, so all renumbered pages are stored
    // together or none are. The rows are updated in place: replacing them would cascade to their
    // page items.
    pageDatabase.beginTransaction()
    try {
        // When no page has items this list is empty, so the kept home page is left as stored.
        pageDao.updateAdapter.handleMultiple(pages)
        pageDatabase.setTransactionSuccessful()
    } finally {
        pageDatabase.endTransaction()
    }
    loadDesktop(deleteOldLayout)
}
