package app.search.events

/** Sent when the user submits a query in the search box. */
data class SearchQueryEvent(val query: String)
