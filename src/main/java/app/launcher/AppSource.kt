package app.launcher

/**
 * Where an app was launched from; stored by name in item_launch_events.source.
 */
enum class AppSource {
    APPS_ALL,
    APPS_RECOMMENDED,
    APPS_SEARCH_RESULT,
    DESKTOP_DOCK,
    DESKTOP_MAIN,
}
