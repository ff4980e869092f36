/*
 * Immutable record of a desktop's dock grid: its owning desktop id, column and row counts, and
 * creation and update times.
 */
package app.desktop.entity

import androidx.room.PrimaryKey
import java.time.OffsetDateTime

data class DesktopDockEntity(
    @PrimaryKey
    @JvmField val uid: Long,
    @JvmField val desktopId: Long,
    @JvmField val numOfColumns: Int,
    @JvmField val numOfRows: Int,
    @JvmField val createdTimestamp: OffsetDateTime,
    @JvmField val updatedTimestamp: OffsetDateTime,
)
