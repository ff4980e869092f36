// Stands in for Room's pooled query under another made-up name; V1.v_2 is the same class.
package sqlite

typealias SqlQuery = V1.v_2
