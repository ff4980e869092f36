// Stands in for Room's shared statement (obfuscated name): one compiled statement per SQL text,
// reused while no other caller holds it.
package V1

import com.yahoo.launcher.db.AppDatabase
import java.util.concurrent.atomic.AtomicBoolean

abstract class x_2(@JvmField val database: AppDatabase) {
    private val lock = AtomicBoolean(false)

    private val statement: Z1.j_2 by lazy { compile() }

    /** The SQL this statement runs. */
    abstract fun c(): String

    private fun compile(): Z1.j_2 {
        database.assertNotMainThread()
        return database.openHelper.writableDatabase.compileStatement(c())
    }

    /** Takes the shared statement, or a fresh one while another caller holds it. */
    fun a(): Z1.j_2 {
        database.assertNotMainThread()
        return if (lock.compareAndSet(false, true)) statement else compile()
    }

    fun b(stmt: Z1.j_2) {
        if (stmt === statement) {
            lock.set(false)
        }
    }
}
