package searchsettings.events

import app.events.SearchEvent
import settings.intents.SettingsEntry

/** Opens the system's own settings search. */
object OpenSearchSettings : SearchEvent

/** Opens the settings screen of [entry]. */
data class OpenSetting(val entry: SettingsEntry) : SearchEvent
