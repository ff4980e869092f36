// Stands in for the SQLite support library's framework database wrapper (obfuscated name): hands
// every call on to the platform android.database.sqlite.SQLiteDatabase it wraps.
package Z1

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import framework.QueryCursorFactory
import androidx.sqlite.db.SupportSQLiteQuery

class b_2(@JvmField val d: SQLiteDatabase) {
    companion object {
        @JvmField
        val EMPTY_STRING_ARRAY = arrayOf<String>()
    }

    val delegate: SQLiteDatabase
        get() = d

    /** Runs one statement that returns no rows. */
    fun p(sql: String) = d.execSQL(sql)

    fun query(sql: String): Cursor = d.rawQuery(sql, EMPTY_STRING_ARRAY)

    fun query(query: SupportSQLiteQuery): Cursor =
        d.rawQueryWithFactory(QueryCursorFactory(0, query), query.sql, EMPTY_STRING_ARRAY, "", null)

    fun compileStatement(sql: String): j_2 = j_2(d.compileStatement(sql))

    fun inTransaction(): Boolean = d.inTransaction()

    fun isWriteAheadLoggingEnabled(): Boolean = d.isWriteAheadLoggingEnabled

    fun beginTransaction() = d.beginTransaction()

    fun beginTransactionNonExclusive() = d.beginTransactionNonExclusive()

    fun endTransaction() = d.endTransaction()

    fun setTransactionSuccessful() = d.setTransactionSuccessful()

    fun isOpen(): Boolean = d.isOpen

    fun close() = d.close()
}
