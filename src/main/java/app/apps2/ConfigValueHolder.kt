package app.apps2

/**
 * The rest positions of the app drawer sheet (the drawer state's value); [fraction] is the share of
 * the screen height the sheet's top sits below the top of the screen, so FULLY_OPEN is at 0 and
 * CLOSED at the bottom.
 */
enum class ConfigValueHolder(val fraction: Float) {
    FULLY_OPEN(0f),
    HALF_OPEN(0.5f),
    CLOSED(1f),
}

/** The drawer's Kotlin files name the same positions DragAnchor. */
typealias DragAnchor = ConfigValueHolder
