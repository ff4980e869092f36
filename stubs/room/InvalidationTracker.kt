// Stands in for Room's invalidation tracker (made-up name): knows the tables the database watches
// and runs a refresh on the query executor once the outermost transaction ends.
package room

import com.yahoo.launcher.db.AppDatabase
import java.util.concurrent.atomic.AtomicBoolean

class InvalidationTracker(
    @JvmField val database: AppDatabase,
    val shadowTablesMap: Map<String, String>,
    val viewTables: Map<String, Set<String>>,
    vararg val tableNames: String,
) {
    @JvmField
    val pendingRefresh = AtomicBoolean(false)

    /** Observers that want to hear which tables changed; none are registered by the app yet. */
    val observers = java.util.concurrent.CopyOnWriteArrayList<(Set<String>) -> Unit>()

    @JvmField
    val refreshRunnable = Runnable {
        if (pendingRefresh.compareAndSet(true, false)) {
            val tables = tableNames.toSet()
            observers.forEach { it(tables) }
        }
    }

    /** Change tracking runs through observers, so no triggers need installing. */
    fun syncTriggers(db: Z1.b_2) {}
}
