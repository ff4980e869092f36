// Stands in for an R8-merged helper class (obfuscated name); here only Room's DBUtil.query member
// that the DAO code calls: runs the query on the database without a cancellation signal.
package q3

import android.database.Cursor
import com.yahoo.launcher.db.AppDatabase
import sqlite.SupportQuery

object a_2 {
    @JvmStatic
    fun H(db: AppDatabase, query: SupportQuery): Cursor = db.query(query, null)
}
