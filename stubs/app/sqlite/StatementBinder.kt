// Stands in for the SQLite library's query type under a made-up name: SQL text and a way to bind
// its arguments to a statement.
package app.sqlite

interface StatementBinder {
    fun getSql(): String?

    fun bindTo(statement: SqlStatement)
}
