// Stands in for Room's open-helper callback (made-up name): creates the schema on first open,
// checks the stored identity hash (or the tables' shape) on every open, and has no migrations.
package room

class RoomOpenHelper(val configuration: DatabaseConfiguration, val delegate: Delegate) : Y1.a_2(delegate.version) {
    /** The app's schema: its SQL, its validation and its identity hash. */
    abstract class Delegate(@JvmField val version: Int, @JvmField val identityHash: String) {
        abstract fun createAllTables(db: Z1.b_2)

        abstract fun onCreate(db: Z1.b_2)

        abstract fun onOpen(db: Z1.b_2)

        abstract fun onValidateSchema(db: Z1.b_2): V1.t_2
    }

    override fun onCreate(db: Z1.b_2) {
        delegate.createAllTables(db)
        delegate.onCreate(db)
    }

    override fun onUpgrade(db: Z1.b_2, oldVersion: Int, newVersion: Int) {
        throw IllegalStateException("A migration from $oldVersion to $newVersion was required but not found.")
    }

    override fun onOpen(db: Z1.b_2) {
        val stored = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1").use {
            if (it.moveToFirst()) it.getString(0) else null
        }
        if (stored != delegate.identityHash) {
            val result = delegate.onValidateSchema(db)
            if (!result.a) {
                throw IllegalStateException("Pre-packaged database has an invalid schema: ${result.b}")
            }
        }
        delegate.onOpen(db)
    }
}
