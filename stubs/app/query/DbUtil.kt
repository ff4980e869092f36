// Stands in for Room's DBUtil (made-up name): runs a query on the database without a cancellation
// signal.
package app.query

import android.database.Cursor
import com.yahoo.launcher.db.AppDatabase
import sqlite.SupportQuery

object DbUtil {
    @JvmStatic
    fun query(db: AppDatabase, query: SupportQuery): Cursor = db.query(query, null)
}
