// Stands in for Room's delete-or-update adapter (obfuscated name): binds each entity to the shared
// statement and runs it.
package V1

import com.yahoo.launcher.db.AppDatabase

abstract class j_2(database: AppDatabase) : x_2(database) {
    abstract fun e(statement: Z1.j_2, entity: Any?)

    /** Returns the number of rows changed. */
    fun handle(entity: Any?): Int {
        val stmt = a()
        try {
            e(stmt, entity)
            return stmt.executeUpdateDelete()
        } finally {
            b(stmt)
        }
    }

    fun handleMultiple(entities: Iterable<*>): Int {
        val stmt = a()
        try {
            var total = 0
            for (entity in entities) {
                e(stmt, entity)
                total += stmt.executeUpdateDelete()
            }
            return total
        } finally {
            b(stmt)
        }
    }
}
