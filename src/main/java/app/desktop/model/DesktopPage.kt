package app.desktop.model

import app.desktop.mapping.toItemGrid
import java.time.OffsetDateTime

/**
 * A page on the user desktop
 * */

data class DesktopPage(
    val id: Long,
    val index: Int,
    val isHome: Boolean,
    val items: List<PageInfo>,
    val created: OffsetDateTime,
    val updated: OffsetDateTime,
    val gridRepresentation: Array<Array<Long?>>
) {
    /** This page holding [items] instead, its grid redrawn from them at the same size. */
    fun withItems(items: List<PageInfo>): DesktopPage =
        copy(items = items, gridRepresentation = toItemGrid(items, gridRepresentation.firstOrNull()?.size ?: 0, gridRepresentation.size))

    // The grid is compared and hashed by content, not by array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check rejects null and subclasses before the cast below.
        if (javaClass != other?.javaClass) return false

        other as DesktopPage

        if (id != other.id) return false
        if (index != other.index) return false
        if (isHome != other.isHome) return false
        if (items != other.items) return false
        if (created != other.created) return false
        if (updated != other.updated) return false
        // Arrays compare by identity, so contentDeepEquals checks every cell of the nested grid.
        if (!gridRepresentation.contentDeepEquals(other.gridRepresentation)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + index
        result = 31 * result + isHome.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + updated.hashCode()
        // Matches equals: equal grid contents give equal hashes. Changing a grid cell later
        // changes the hash.
        result = 31 * result + gridRepresentation.contentDeepHashCode()
        return result
    }
}
