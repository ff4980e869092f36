// Stands in for the SQLite support library's compiled statement (obfuscated name): hands on to the
// platform SQLiteStatement. Both name sets the callers use bind the same statement.
package Z1

import android.database.sqlite.SQLiteStatement
import app.sqlite.SqlStatement

class j_2(@JvmField val delegate: SQLiteStatement) : SqlStatement {
    /** Binds a long; the value comes first, the 1-based index second. */
    fun y(value: Long, index: Int) = delegate.bindLong(index, value)

    fun u(index: Int) = delegate.bindNull(index)

    fun i(index: Int, value: String) = delegate.bindString(index, value)

    override fun bindLong(value: Long, index: Int) = y(value, index)

    override fun bindText(index: Int, value: String) = i(index, value)

    override fun bindNull(index: Int) = u(index)

    override fun executeInsert(): Long = delegate.executeInsert()

    fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()

    fun close() = delegate.close()
}
