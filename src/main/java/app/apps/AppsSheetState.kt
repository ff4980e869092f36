package app.apps

/** Where the app drawer sheet rests: closed under the desktop, or fully open. */
enum class AppsSheetState {
    CLOSED,
    FULLY_OPEN,
}
