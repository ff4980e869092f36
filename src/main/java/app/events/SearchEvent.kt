package app.events

/**
 * An event sent from a search result section to its view model.
 */
interface SearchEvent
