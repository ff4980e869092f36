// Stands in for an R8-merged helper class (obfuscated name); here only Room's cursor helper member
// that the DAO code calls.
package p2

import android.database.Cursor

object g_2 {
    /** The index of a column, also found under the backquoted name some queries return. */
    @JvmStatic
    fun y(cursor: Cursor, name: String): Int {
        val index = cursor.getColumnIndex(name)
        if (index >= 0) {
            return index
        }
        val quoted = cursor.getColumnIndex("`$name`")
        return if (quoted >= 0) quoted else cursor.getColumnIndexOrThrow(name)
    }
}
