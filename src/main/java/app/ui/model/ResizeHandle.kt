package app.ui.model

/** The resize frame's handles; NoOpAction's default (do-nothing) handle callback names them. */
enum class ResizeHandle {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
}
