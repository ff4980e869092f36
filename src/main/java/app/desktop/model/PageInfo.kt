package app.desktop.model

/**
 * Subclasses supply id, position, span, index, size, timestamp and flags; nothing is stored here.
 */
abstract class PageInfo {
    abstract val id: Long

    abstract val gridPos: Pair<Int, Int>

    abstract val columnSpan: Int

    abstract val rowSpan: Int

    abstract val pageIndex: Int

    abstract val size: Pair<*, *>

    abstract val timestamp: Long

    abstract val flags: Int
}
