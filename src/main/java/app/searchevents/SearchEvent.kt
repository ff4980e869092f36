package app.searchevents

/** What the home screen's search bar reports. */
enum class SearchEvent {
    /** The search field was tapped: the search screen opens. */
    FIELD_CLICKED,
}
