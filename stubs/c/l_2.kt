// Stands in for androidx.activity's ComponentActivity under its obfuscated name (c.l_2); the callers hand in
// the activity whose lifecycle they observe.
package c

typealias l_2 = androidx.activity.ComponentActivity
