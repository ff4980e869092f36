package app.core

import app.cookie.BCookieProvider
import app.cookie.TaskCallback
import app.util4.CookieData
import com.yahoo.launcher.db.AppDatabase
import room.RoomOpenHelper

/**
 * Holds one value for whoever built it. As Hilt's component supplier (value is the application)
 * it builds the app's DI component. As the database's open callback (value is the database) it
 * creates the desktop tables from DesktopState's SQL, checks their shape when the stored identity
 * hash differs, and turns foreign keys on so the cascading deletes in that SQL take effect. The
 * cookie refresh hands the step that finishes the AO cookie to ForceRefreshTask in it.
 */
class DesktopDatabaseHelper(@JvmField val value: Any?) : RoomOpenHelper.Delegate(1, "7d263b20fbd591e4c15c05b91e40aa96"),
    dagger.hilt.android.internal.managers.ComponentSupplier {
    override fun get(): Any = app.inject.AppComponent(app.lib.ApiRequestFactory(), app.tasks.TaskBootstrap(value as android.content.Context))

    override fun createAllTables(db: Z1.b_2) = DesktopState.createTables(db)

    override fun onCreate(db: Z1.b_2) {}

    override fun onOpen(db: Z1.b_2) {
        (value as AppDatabase).database = db
        db.p("PRAGMA foreign_keys = ON")
    }

    override fun onValidateSchema(db: Z1.b_2): V1.t_2 = DesktopState.validateTables(db)

    companion object {
        /** Queues the load of the cached cookies (type 7) on the provider's queue, then keeps what it read. */
        @JvmStatic
        fun scheduleTask(provider: BCookieProvider) {
            val loaded = arrayOfNulls<CookieData>(1)
            provider.enqueue(TaskCallback(7, provider.configStore, loaded))
            provider.enqueue(Runnable { loaded[0]?.let { provider.cookieData = it } })
        }
    }
}
