// Stands in for the SQLite support library's open helper (made-up name): hands out the database
// wrapper that a platform SQLiteOpenHelper opens.
package sqlite

import app.db.DesktopStore2

interface SupportOpenHelper {
    val writableDatabase: Z1.b_2

    val readableDatabase: Z1.b_2

    fun close()

    /** Makes an open helper from its configuration (context, name and callback). */
    fun interface Factory {
        fun create(configuration: DesktopStore2): SupportOpenHelper
    }
}
