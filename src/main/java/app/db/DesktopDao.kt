/*
 * Room DAO for the desktop_pages table. The reads run a query and map each cursor row by hand to a
 * DesktopPageEntity. The writes go through adapters or a clear statement, each built with its own
 * kind number, and every write runs inside inTransaction so that a batch is applied whole or not
 * at all.
 */
package app.db

import app.desktop.entity.DesktopPageEntity
import com.yahoo.launcher.db.AppDatabase
import com.yahoo.launcher.db.AppDatabase_Impl

/**
 * The desktop_pages DAO: the one table whose adapters no other DAO holds (insert kind 4, delete
 * kind 7, update kind 8, clear kind 2).
 */
class DesktopDao(database: AppDatabase_Impl) {
    @JvmField
    val db: AppDatabase = database

    @JvmField
    val insertionAdapter = EntityInsertAdapter(database, 4)

    val deletionAdapter = DesktopEntityAdapter(database, 7)

    /** UPDATE OR ABORT by uid: rewrites a page row in place, so its page items stay. */
    val updateAdapter = DesktopEntityAdapter(database, 8)

    val clearStatement = DesktopClearStatement(database, 2)

    /** A desktop's pages in page order. */
    fun getByDesktopId(desktopId: Long): List<DesktopPageEntity> {
        // Pages are sorted by page_index and then by uid, so pages that share an index come out in
        // a stable order: for example, uids 5 and 3 at index 0 yield 3 first.
        val statement = V1.v_2.c(1, "SELECT * FROM desktop_pages WHERE desktop_id = ? ORDER BY page_index, uid")
        statement.y(desktopId, 1)
        // This is Room's guard against running a blocking query inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val cursor = q3.a_2.H(db, statement)
        try {
            // Column indexes are looked up by name once, before the loop, so the column order in
            // the table does not matter.
            val uid = p2.g_2.y(cursor, "uid")
            val desktop = p2.g_2.y(cursor, "desktop_id")
            val home = p2.g_2.y(cursor, "is_home")
            val index = p2.g_2.y(cursor, "page_index")
            val created = p2.g_2.y(cursor, "created")
            val updated = p2.g_2.y(cursor, "updated")
            // The list is sized to the row count up front.
            val result = ArrayList<DesktopPageEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // is_home is stored as an integer, and any nonzero value reads as true. A NULL
                // created or updated value throws from timestamp and aborts the whole read.
                result.add(DesktopPageEntity(cursor.getLong(uid), cursor.getLong(desktop), cursor.getInt(home) != 0,
                    cursor.getInt(index), timestamp(cursor.getString(created)), timestamp(cursor.getString(updated))))
            }
            return result
        } finally {
            cursor.close()
            statement.k()
        }
    }

    /**
     * A NULL timestamp is treated as an error rather than passed on as null.
     */
    private fun timestamp(text: String?) = app.db.converter.DateConverter.toOffsetDateTime(text)
        ?: throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")

    /** Inserts the pages in one transaction and returns their row ids. */
    fun add(pages: List<DesktopPageEntity>): List<Long> = inTransaction { insertionAdapter.insertAllWithIds(pages) }

    /**
     * Same as add, but the inserted row ids are not returned.
     */
    fun insert(pages: List<DesktopPageEntity>) = inTransaction { insertionAdapter.insertAll(pages) }

    fun delete(pages: List<DesktopPageEntity>) = inTransaction { deletionAdapter.handleMultiple(pages) }

    /**
     * Same as delete.
     */
    fun deletePages(pages: List<DesktopPageEntity>) = delete(pages)

    /**
     * The clear statement is acquired, run inside a transaction, and handed back in finally even
     * if the update throws.
     */
    fun deleteAll() {
        db.assertNotSuspendingTransaction()
        val statement = clearStatement.a()
        try {
            inTransaction { statement.executeUpdateDelete() }
        } finally {
            clearStatement.b(statement)
        }
    }

    /**
     * The success flag is set only once the block returns. If the block throws, endTransaction
     * runs without it and the transaction is rolled back, so none of the batch is kept.
     */
    private inline fun <T> inTransaction(block: () -> T): T {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val result = block()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
