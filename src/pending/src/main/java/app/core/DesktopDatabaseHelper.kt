package app.core

import com.yahoo.launcher.db.AppDatabase
import room.RoomOpenHelper

/**
 * The database's open callback: creates the desktop tables from DesktopState's SQL, checks their
 * shape when the stored identity hash differs, and turns foreign keys on so the cascading deletes
 * in that SQL take effect.
 */
class DesktopDatabaseHelper(val database: AppDatabase) : RoomOpenHelper.Delegate(1, "7d263b20fbd591e4c15c05b91e40aa96") {
    override fun createAllTables(db: Z1.b_2) = DesktopState.createTables(db)

    override fun onCreate(db: Z1.b_2) {}

    override fun onOpen(db: Z1.b_2) {
        database.database = db
        db.p("PRAGMA foreign_keys = ON")
    }

    override fun onValidateSchema(db: Z1.b_2): V1.t_2 = DesktopState.validateTables(db)
}
