// Stands in for Room's resolver of column names repeated across joined tables (made-up name): the
// served androidx.room class.
package app.sql

typealias ColumnIndexMapper = androidx.room.AmbiguousColumnResolver
