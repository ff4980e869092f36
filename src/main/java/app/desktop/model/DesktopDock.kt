package app.desktop.model

import java.time.OffsetDateTime

/**
 * The dock under the pages, laid out like a page grid.
 */
data class DesktopDock(
    val id: Long,
    val gridType: DockGridType,
    val items: List<PageInfo>,
    val created: OffsetDateTime,
    val updated: OffsetDateTime,
    val gridRepresentation: Array<Array<Long?>>
) {
    // The grid is compared and hashed by content, as DesktopPage does
    override fun equals(other: Any?): Boolean =
        other is DesktopDock && id == other.id && gridType == other.gridType && items == other.items &&
            created == other.created && updated == other.updated &&
            gridRepresentation.contentDeepEquals(other.gridRepresentation)

    override fun hashCode(): Int =
        listOf(id, gridType, items, created, updated).hashCode() * 31 + gridRepresentation.contentDeepHashCode()
}
