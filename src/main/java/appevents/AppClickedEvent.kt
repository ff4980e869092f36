package appevents

import app.search2.SearchAppItem

/** An app result of the search row was tapped: its launch is recorded and the app opened. */
data class AppClickedEvent(val app: SearchAppItem.App)
