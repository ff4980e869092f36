// Stands in for DataStore's Preferences under its obfuscated name (y1.b_2).
package y1

typealias b_2 = androidx.datastore.preferences.core.Preferences
