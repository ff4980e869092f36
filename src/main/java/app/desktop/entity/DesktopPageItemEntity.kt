/*
 * Places one desktop item on one page at a grid cell, with timestamps; the shorter constructor
 * stamps both times itself.
 */
package app.desktop.entity

import androidx.room.Entity
import androidx.room.Ignore
import java.time.OffsetDateTime

/**
 * The composite key lets a given item appear at most once on each page.
 */
@Entity(primaryKeys = ["desktopPageId", "desktopItemId"])
data class DesktopPageItemEntity(
    @JvmField val desktopPageId: Long,
    @JvmField val desktopItemId: Long,
    @JvmField val posInGridColumn: Int,
    @JvmField val posInGridRow: Int,
    @JvmField val createdTimestamp: OffsetDateTime,
    @JvmField val updatedTimestamp: OffsetDateTime,
) {

    /**
     * Takes the cell position before the ids, unlike the primary constructor, and sets the two
     * timestamps from separate now() calls.
     */
    @Ignore
    constructor(
        posInGridColumn: Int,
        posInGridRow: Int,
        desktopPageId: Long,
        desktopItemId: Long,
    ) : this(
        desktopPageId, desktopItemId, posInGridColumn, posInGridRow,
        OffsetDateTime.now(),
        OffsetDateTime.now(),
    )

}
