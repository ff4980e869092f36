// Stands in for the SQLite support library's framework open-helper factory: a platform
// SQLiteOpenHelper that hands each step on to the configured callback.
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.db.DesktopStore2

class FrameworkOpenHelperFactory : SupportOpenHelper.Factory {
    override fun create(configuration: DesktopStore2): SupportOpenHelper =
        FrameworkOpenHelper(configuration.primary as Context, configuration.secondary as String?, configuration.tertiary as Y1.a_2)

    class FrameworkOpenHelper(context: Context, name: String?, val callback: Y1.a_2) : SupportOpenHelper {
        private val holder = Z1.c_2(null)

        private val helper = object : SQLiteOpenHelper(context, name, null, callback.version) {
            override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(wrap(db))

            override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrap(db))

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onUpgrade(wrap(db), oldVersion, newVersion)

            override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onDowngrade(wrap(db), oldVersion, newVersion)

            override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrap(db))
        }

        /** One wrapper per platform database, reused while that database stays open. */
        fun wrap(db: SQLiteDatabase): Z1.b_2 = app.ui.ComposeSupport.getWrappedDatabase(holder, db)

        // Any failure while opening the database is thrown straight to the caller; the support
        // library's own helper retries a failed open instead.
        override val writableDatabase: Z1.b_2
            get() = wrap(helper.writableDatabase)

        override val readableDatabase: Z1.b_2
            get() = wrap(helper.readableDatabase)

        override fun close() = helper.close()
    }
}
