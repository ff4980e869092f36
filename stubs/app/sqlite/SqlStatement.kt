// Stands in for the SQLite library's compiled-statement program type under a made-up name: the
// target that a query's arguments are bound to.
package app.sqlite

interface SqlStatement
