// Stands in for Room's DBUtil (made-up name): runs a query on the database without a cancellation
// signal.
package app.query

import android.database.Cursor
import com.yahoo.launcher.db.AppDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object DbUtil {
    @JvmStatic
    fun query(db: AppDatabase, query: SupportSQLiteQuery): Cursor = db.query(query, null)
}
