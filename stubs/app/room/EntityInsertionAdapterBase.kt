// Stands in for Room's insertion adapter base (made-up name): hands out the shared insert
// statement built from the subclass's SQL.
package app.room

import app.sqlite.SqlStatement
import com.yahoo.launcher.db.AppDatabase

abstract class EntityInsertionAdapterBase(database: AppDatabase) : V1.x_2(database) {
    abstract fun createInsertSql(): String

    override fun c(): String = createInsertSql()

    fun acquire(): SqlStatement = a()

    fun release(statement: SqlStatement) = b(statement as Z1.j_2)
}
