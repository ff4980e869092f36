// Stands in for Room's table info (obfuscated name): compares as the served androidx.room TableInfo
// does, and reads a table's shape from the database through SQLite's PRAGMAs.
package W1

import androidx.room.util.TableInfo

class f_2(val info: TableInfo) {
    constructor(name: String, columns: Map<String, b_2>, foreignKeys: Set<c_2>, indices: Set<TableInfo.Index>?) :
        this(TableInfo(name, columns, foreignKeys, indices))

    companion object {
        /** Reads the columns and foreign keys the database holds for the table; indices are not compared. */
        @JvmStatic
        fun a(db: Z1.b_2, tableName: String): f_2 {
            val columns = HashMap<String, b_2>()
            db.query("PRAGMA table_info(`$tableName`)").use { c ->
                while (c.moveToNext()) {
                    val name = c.getString(c.getColumnIndexOrThrow("name"))
                    columns[name] = b_2(name, c.getString(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("notnull")) != 0, c.getInt(c.getColumnIndexOrThrow("pk")),
                        c.getString(c.getColumnIndexOrThrow("dflt_value")), TableInfo.CREATED_FROM_DATABASE)
                }
            }
            // One foreign key may span several rows, one per column pair, ordered by seq.
            val rows = sortedMapOf<Int, MutableList<Array<String>>>()
            db.query("PRAGMA foreign_key_list(`$tableName`)").use { c ->
                while (c.moveToNext()) {
                    rows.getOrPut(c.getInt(c.getColumnIndexOrThrow("id"))) { ArrayList() }.add(
                        arrayOf(c.getString(c.getColumnIndexOrThrow("seq")), c.getString(c.getColumnIndexOrThrow("table")),
                            c.getString(c.getColumnIndexOrThrow("on_delete")), c.getString(c.getColumnIndexOrThrow("on_update")),
                            c.getString(c.getColumnIndexOrThrow("from")), c.getString(c.getColumnIndexOrThrow("to"))))
                }
            }
            val foreignKeys = rows.values.map { parts ->
                val sorted = parts.sortedBy { it[0].toInt() }
                c_2(sorted[0][1], sorted[0][2], sorted[0][3], sorted.map { it[4] }, sorted.map { it[5] })
            }.toSet()
            return f_2(TableInfo(tableName, columns, foreignKeys))
        }
    }

    override fun equals(other: Any?): Boolean = other is f_2 && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()
}
