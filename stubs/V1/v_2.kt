// Stands in for Room's pooled query (obfuscated name): hands on to the served
// androidx.room.RoomSQLiteQuery; both name sets the callers use reach the same query.
package V1

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class v_2(val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    companion object {
        /** Takes a query from Room's pool; the argument count comes first. */
        @JvmStatic
        fun c(argCount: Int, sql: String): v_2 = v_2(RoomSQLiteQuery.acquire(sql, argCount))

        @JvmStatic
        fun acquire(argCount: Int, sql: String): v_2 = c(argCount, sql)
    }

    /** Binds a long; the value comes first, the 1-based index second. */
    fun y(value: Long, index: Int) = query.bindLong(index, value)

    fun bindLong(value: Long, index: Int) = y(value, index)

    /** Hands the query back to the pool. */
    fun k() = query.release()

    fun release() = k()
}
