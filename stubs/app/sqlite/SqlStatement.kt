// Stands in for the SQLite library's compiled-statement program type under a made-up name: the
// target that a query's arguments are bound to.
package app.sqlite

interface SqlStatement {
    fun bindLong(value: Long, index: Int)

    fun bindText(index: Int, value: String)

    fun bindNull(index: Int)

    fun executeInsert(): Long
}
