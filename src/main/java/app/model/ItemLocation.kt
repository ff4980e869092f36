package app.model

/** Where a grid cell sits; an empty cell is drawn for its location. */
enum class ItemLocation {
    APP_DRAWER,
}
