// Stands in for DataStore Preferences' get under its R8 name c, as the merged flow collectors call it.
package app.flow

import androidx.datastore.preferences.core.Preferences

internal fun Preferences.c(key: Preferences.Key<*>): Any? = this[key]
