// Stands in for an R8-merged helper class (obfuscated name); here Room's cursor helper member
// that the DAO code calls and Compose's CornerRadius packing.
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

    /** throwIllegalStateException(message) */
    @JvmStatic
    fun G(message: Any?): Nothing = throw IllegalStateException(message.toString())

    /** CornerRadius(x, y), packed. */
    @JvmStatic
    fun g(x: Float, y: Float): Long = i0.packFloats(x, y)
}
