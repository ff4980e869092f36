// Stands in for androidx.activity's ComponentActivity under its obfuscated name (c.l_2): the library's class.
package c

typealias l_2 = androidx.activity.ComponentActivity
