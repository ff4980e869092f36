// Stands in for the SQLite support library's cursor factory (made-up name): binds a support query's
// arguments to the platform query before its cursor is made.
package framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryCursorFactory(val kind: Int, val query: SupportSQLiteQuery) : SQLiteDatabase.CursorFactory {
    override fun newCursor(db: SQLiteDatabase?, driver: SQLiteCursorDriver, editTable: String?, sqLiteQuery: SQLiteQuery): Cursor {
        query.bindTo(ProgramBinder(sqLiteQuery))
        return SQLiteCursor(driver, editTable, sqLiteQuery)
    }

    /** Hands each bind on to the platform program. */
    class ProgramBinder(val program: SQLiteProgram) : SupportSQLiteProgram {
        override fun bindNull(index: Int) = program.bindNull(index)

        override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)

        override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)

        override fun bindString(index: Int, value: String) = program.bindString(index, value)

        override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)

        override fun clearBindings() = program.clearBindings()

        override fun close() {}
    }
}
