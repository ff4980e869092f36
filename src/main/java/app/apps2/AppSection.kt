package app.apps2

/**
 * Where an app card is shown: the app drawer or the search results.
 */
enum class AppSection {
    APP_DRAWER,
    SEARCH,
}
