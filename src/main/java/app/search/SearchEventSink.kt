package app.search

import app.search.events.SearchQueryEvent

/** Takes what the search screen reports, such as the query typed into its field. */
fun interface SearchEventSink {
    fun onEvent(event: SearchQueryEvent)
}
