// Stands in for Room's pooled query (made-up name); the obfuscated name V1.v_2 is the same class.
package app.sql

typealias QueryStatement = V1.v_2
