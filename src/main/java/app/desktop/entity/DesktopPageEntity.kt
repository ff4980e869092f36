/*
 * Records one page of a desktop, with its position index, whether it is the home page, and
 * timestamps; the short constructor lets Room generate the uid.
 */
package app.desktop.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Page items refer to this uid through desktopPageId.
 */
@Entity
data class DesktopPageEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val uid: Long,
    @JvmField val desktopId: Long,
    @JvmField val isHome: Boolean,
    @JvmField val index: Int,
    @JvmField val createdTimestamp: OffsetDateTime,
    @JvmField val updatedTimestamp: OffsetDateTime,
) {

    /**
     * Takes the index first; the uid of 0 marks the row as new, so Room generates the key.
     */
    @Ignore
    constructor(
        index: Int,
        desktopId: Long,
        isHome: Boolean,
    ) : this(
        0, desktopId, isHome, index,
        OffsetDateTime.now(),
        OffsetDateTime.now(),
    )

}
