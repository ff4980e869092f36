/*
 * Writes launcher desktop entities to SQLite with INSERT OR REPLACE. The kind value picks one of
 * seven tables together with its entity class: createInsertSql gives the SQL, and bindEntity fills
 * that SQL's placeholders from an entity of the matching class. insertAll and insertAllWithIds
 * acquire one statement from the base class, rebind and execute it for each entity in the list,
 * and release it in a finally block. The kind passed at construction must match both the SQL the
 * statement was built from and the entities passed in.
 */
package app.db

import app.db.converter.DateConverter
import app.desktop.entity.DesktopDockEntity
import app.desktop.entity.DesktopDockItemEntity
import app.desktop.entity.DesktopEntity
import app.desktop.entity.DesktopItemEntity
import app.desktop.entity.DesktopPageEntity
import app.desktop.entity.DesktopPageItemEntity
import app.desktop.entity.ItemLaunchEventEntity
import app.room.EntityInsertionAdapterBase
import app.sqlite.SqlStatement
import com.yahoo.launcher.db.AppDatabase

/**
 * Kinds 0 to 5 pick specific tables; any other value, negative ones included, selects
 * item_launch_events.
 */
class EntityInsertAdapter(database: AppDatabase, val kind: Int) : EntityInsertionAdapterBase(database) {
    override fun createInsertSql(): String {
        return when (kind) {
            // nullif(?, 0) turns a bound uid of 0 into SQL NULL. A nonzero uid is kept, and OR
            // REPLACE then replaces an existing row that conflicts on a unique key.
            0 -> "INSERT OR REPLACE INTO `desktops` (`uid`,`num_of_columns`,`num_of_rows`,`is_active`,`created`,`updated`) VALUES (nullif(?, 0),?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `desktop_docks` (`uid`,`desktop_id`,`num_of_columns`,`num_of_rows`,`created`,`updated`) VALUES (nullif(?, 0),?,?,?,?,?)"
            // Dock and page link rows have no uid column, so position 1 is the dock or page id and
            // no value is turned into NULL.
            2 -> "INSERT OR REPLACE INTO `desktop_dock_items` (`desktop_dock_id`,`desktop_item_id`,`pos_in_grid_column`,`pos_in_grid_row`,`created`,`updated`) VALUES (?,?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `desktop_items` (`uid`,`column_span`,`row_span`,`type`,`package_name`,`widget_id`,`widget_class_name`,`created`,`updated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
            4 -> "INSERT OR REPLACE INTO `desktop_pages` (`uid`,`desktop_id`,`is_home`,`page_index`,`created`,`updated`) VALUES (nullif(?, 0),?,?,?,?,?)"
            5 -> "INSERT OR REPLACE INTO `desktop_page_items` (`desktop_page_id`,`desktop_item_id`,`pos_in_grid_column`,`pos_in_grid_row`,`created`,`updated`) VALUES (?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `item_launch_events` (`uid`,`package_name`,`source`,`rank`,`created`,`updated`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }
    }

    /**
     * Placeholder indexes are 1-based and must follow the column order in createInsertSql. Note
     * the argument order: bindLong takes (value, index), while bindText and bindNull take (index,
     * value). An entity of the wrong class for this kind throws ClassCastException at the cast.
     */
    fun bindEntity(statement: SqlStatement, entity: Any?) {
        when (kind) {
            0 -> {
                val param = entity as DesktopEntity
                statement.bindLong(param.uid, 1)
                statement.bindLong(param.numOfColumns.toLong(), 2)
                statement.bindLong(param.numOfRows.toLong(), 3)
                // Booleans are stored as integers, 1 for true and 0 for false.
                val tmp = if (param.isActive) 1L else 0L
                statement.bindLong(tmp, 4)
                // Timestamps are stored as the text DateConverter produces; a null from the
                // converter binds SQL NULL, so a missing date never writes text.
                val tmpCreatedTimestamp = DateConverter.fromDateTime(param.createdTimestamp)
                if (tmpCreatedTimestamp == null) statement.bindNull(5) else statement.bindText(5, tmpCreatedTimestamp)
                val tmpUpdatedTimestamp = DateConverter.fromDateTime(param.updatedTimestamp)
                if (tmpUpdatedTimestamp == null) statement.bindNull(6) else statement.bindText(6, tmpUpdatedTimestamp)
            }
            1 -> {
                val param = entity as DesktopDockEntity
                statement.bindLong(param.uid, 1)
                statement.bindLong(param.desktopId, 2)
                statement.bindLong(param.numOfColumns.toLong(), 3)
                statement.bindLong(param.numOfRows.toLong(), 4)
                val tmpCreatedTimestamp = DateConverter.fromDateTime(param.createdTimestamp)
                if (tmpCreatedTimestamp == null) statement.bindNull(5) else statement.bindText(5, tmpCreatedTimestamp)
                val tmpUpdatedTimestamp = DateConverter.fromDateTime(param.updatedTimestamp)
                if (tmpUpdatedTimestamp == null) statement.bindNull(6) else statement.bindText(6, tmpUpdatedTimestamp)
            }
            2 -> {
                val param = entity as DesktopDockItemEntity
                statement.bindLong(param.desktopDockId, 1)
                statement.bindLong(param.desktopItemId, 2)
                statement.bindLong(param.posInGridColumn.toLong(), 3)
                statement.bindLong(param.posInGridRow.toLong(), 4)
                val tmpCreatedTimestamp = DateConverter.fromDateTime(param.createdTimestamp)
                if (tmpCreatedTimestamp == null) statement.bindNull(5) else statement.bindText(5, tmpCreatedTimestamp)
                val tmpUpdatedTimestamp = DateConverter.fromDateTime(param.updatedTimestamp)
                if (tmpUpdatedTimestamp == null) statement.bindNull(6) else statement.bindText(6, tmpUpdatedTimestamp)
            }
            3 -> {
                val param = entity as DesktopItemEntity
                statement.bindLong(param.uid, 1)
                statement.bindLong(param.columnSpan.toLong(), 2)
                statement.bindLong(param.rowSpan.toLong(), 3)
                // type and packageName are bound directly, while the two widget fields below are
                // nullable and bind SQL NULL when absent.
                statement.bindText(4, param.type)
                statement.bindText(5, param.packageName)
                val tmpWidgetId = param.widgetId
                // The nullable Int widget id is widened to Long; for example 42 binds as 42L at
                // position 6.
                if (tmpWidgetId == null) statement.bindNull(6) else statement.bindLong(tmpWidgetId.toLong(), 6)
                val tmpWidgetClassName = param.widgetClassName
                if (tmpWidgetClassName == null) statement.bindNull(7) else statement.bindText(7, tmpWidgetClassName)
                val tmpCreatedTimestamp = DateConverter.fromDateTime(param.createdTimestamp)
                if (tmpCreatedTimestamp == null) statement.bindNull(8) else statement.bindText(8, tmpCreatedTimestamp)
                val tmpUpdatedTimestamp = DateConverter.fromDateTime(param.updatedTimestamp)
                if (tmpUpdatedTimestamp == null) statement.bindNull(9) else statement.bindText(9, tmpUpdatedTimestamp)
            }
            4 -> {
                val param = entity as DesktopPageEntity
                statement.bindLong(param.uid, 1)
                statement.bindLong(param.desktopId, 2)
                val tmp = if (param.isHome) 1L else 0L
                statement.bindLong(tmp, 3)
                // The entity's index property fills the page_index column, the fourth placeholder.
                statement.bindLong(param.index.toLong(), 4)
                val tmpCreatedTimestamp = DateConverter.fromDateTime(param.createdTimestamp)
                if (tmpCreatedTimestamp == null) statement.bindNull(5) else statement.bindText(5, tmpCreatedTimestamp)
                val tmpUpdatedTimestamp = DateConverter.fromDateTime(param.updatedTimestamp)
                if (tmpUpdatedTimestamp == null) statement.bindNull(6) else statement.bindText(6, tmpUpdatedTimestamp)
            }
            5 -> {
                val param = entity as DesktopPageItemEntity
                statement.bindLong(param.desktopPageId, 1)
                statement.bindLong(param.desktopItemId, 2)
                statement.bindLong(param.posInGridColumn.toLong(), 3)
                statement.bindLong(param.posInGridRow.toLong(), 4)
                val tmpCreatedTimestamp = DateConverter.fromDateTime(param.createdTimestamp)
                if (tmpCreatedTimestamp == null) statement.bindNull(5) else statement.bindText(5, tmpCreatedTimestamp)
                val tmpUpdatedTimestamp = DateConverter.fromDateTime(param.updatedTimestamp)
                if (tmpUpdatedTimestamp == null) statement.bindNull(6) else statement.bindText(6, tmpUpdatedTimestamp)
            }
            else -> {
                val param = entity as ItemLaunchEventEntity
                statement.bindLong(param.uid, 1)
                statement.bindText(2, param.packageName)
                statement.bindText(3, param.source)
                statement.bindLong(param.rank.toLong(), 4)
                val tmpCreatedTimestamp = DateConverter.fromDateTime(param.createdTimestamp)
                if (tmpCreatedTimestamp == null) statement.bindNull(5) else statement.bindText(5, tmpCreatedTimestamp)
                val tmpUpdatedTimestamp = DateConverter.fromDateTime(param.updatedTimestamp)
                if (tmpUpdatedTimestamp == null) statement.bindNull(6) else statement.bindText(6, tmpUpdatedTimestamp)
            }
        }
    }

    /**
     * Every branch of bindEntity binds all of its placeholders, so values from the previous entity
     * never carry over to the next. This method opens no transaction: rows inserted before an
     * exception stay unless a caller's transaction rolls them back. The statement is released even
     * on failure.
     */
    fun insertAll(entities: List<Any?>) {
        val stmt = this.acquire()
        try {
            for (entity in entities) {
                bindEntity(stmt, entity)
                stmt.executeInsert()
            }
        } finally {
            this.release(stmt)
        }
    }

    /**
     * Returns one executeInsert result per entity, in input order. An empty list yields an empty
     * list, with the statement still acquired and released.
     */
    fun insertAllWithIds(entities: List<Any?>): List<Long> {
        val stmt = this.acquire()
        try {
            return buildList {
                for (entity in entities) {
                    bindEntity(stmt, entity)
                    val tmp = stmt.executeInsert()
                    add(tmp)
                }
            }
        } finally {
            this.release(stmt)
        }
    }
}
