package app.settings.search.event

import app.events.SearchEvent

/** The settings section came into view: the catalogue is read again in the current language. */
object ReloadSettings : SearchEvent
