package v4

import androidx.datastore.preferences.core.stringPreferencesKey

/** The stored config value as the config state flow hands it on (null while none is stored). */
data class ConfigState(val value: String?)

object ConfigKeys {
    /** The preference the config value is stored under. */
    val KEY = stringPreferencesKey("config")
}

/** The owner of the config state flow (GuardedFlow kind 1); only its type is named so far. */
class ConfigClient
