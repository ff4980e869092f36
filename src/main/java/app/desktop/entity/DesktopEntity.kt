/*
 * Immutable desktop record holding grid column and row counts, an active flag, and creation and
 * update timestamps.
 */
package app.desktop.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
@Keep
data class DesktopEntity(
    @PrimaryKey
    @JvmField val uid: Long,
    @JvmField val numOfColumns: Int,
    @JvmField val numOfRows: Int,
    @JvmField val isActive: Boolean,
    @JvmField val createdTimestamp: OffsetDateTime,
    @JvmField val updatedTimestamp: OffsetDateTime,
)
