package app.desktop.model

/**
 * An item placed on a page or the dock: an app or a widget. Subclasses supply id, position and
 * span; nothing is stored here.
 */
sealed class PageInfo {
    abstract val id: Long

    abstract val gridPos: Pair<Int, Int>

    abstract val columnSpan: Int

    abstract val rowSpan: Int
}
