package app.desktop.entity

import androidx.room.Entity
import androidx.room.Ignore
import java.time.OffsetDateTime

/**
 * The composite key lets one item sit in a dock only once.
 */
@Entity(primaryKeys = ["desktopDockId", "desktopItemId"])
data class DesktopDockItemEntity(
    val desktopDockId: Long,
    val desktopItemId: Long,
    val posInGridColumn: Int,
    val posInGridRow: Int,
    val createdTimestamp: OffsetDateTime,
    val updatedTimestamp: OffsetDateTime,
) {

    /**
     * Takes the grid position first, unlike the primary constructor. Both timestamps get the same
     * creation-time value.
     */
    @Ignore
    constructor(
        posInGridColumn: Int,
        posInGridRow: Int,
        desktopDockId: Long,
        desktopItemId: Long,
    ) : this(
        desktopDockId, desktopItemId, posInGridColumn, posInGridRow,
        OffsetDateTime.now(),
        OffsetDateTime.now(),
    )

}
