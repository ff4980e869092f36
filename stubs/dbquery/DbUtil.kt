// Stands in for Room's DBUtil under another made-up name; app.query.DbUtil is the same object.
package dbquery

typealias DbUtil = app.query.DbUtil
