// Stands in for the SQLite support library's query type under a made-up name: the served
// androidx.sqlite interface, so Room's own queries pass where it is expected.
package sqlite

typealias SupportQuery = androidx.sqlite.db.SupportSQLiteQuery
