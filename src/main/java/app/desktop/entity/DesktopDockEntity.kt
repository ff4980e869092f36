package app.desktop.entity

import androidx.room.PrimaryKey
import java.time.OffsetDateTime

data class DesktopDockEntity(
    @PrimaryKey
    val uid: Long,
    val desktopId: Long,
    val numOfColumns: Int,
    val numOfRows: Int,
    val createdTimestamp: OffsetDateTime,
    val updatedTimestamp: OffsetDateTime,
)
