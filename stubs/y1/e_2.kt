// Stands in for DataStore's Preferences.Key under its obfuscated name (y1.e_2): a named key for a string value.
package y1

typealias e_2 = androidx.datastore.preferences.core.Preferences.Key<String>
