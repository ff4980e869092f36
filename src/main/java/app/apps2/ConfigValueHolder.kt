package app.apps2

/**
 * Where the app drawer sheet rests (the drawer state's value): closed under the desktop, or fully
 * open. [fraction] is the share of the screen height the sheet's top sits below the top of the
 * screen, so FULLY_OPEN is at 0 and CLOSED at the bottom.
 */
enum class ConfigValueHolder(val fraction: Float) {
    CLOSED(1f),
    FULLY_OPEN(0f),
}

/** The drawer's Kotlin files name the same positions DragAnchor. */
typealias DragAnchor = ConfigValueHolder
