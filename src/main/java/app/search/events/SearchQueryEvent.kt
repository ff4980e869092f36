package app.search.events

/** The search field's text changed to [query]. */
data class SearchQueryEvent(val query: String)
