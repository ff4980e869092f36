package app.desktop.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
@Keep
data class DesktopEntity(
    @PrimaryKey
    val uid: Long,
    val numOfColumns: Int,
    val numOfRows: Int,
    val isActive: Boolean,
    val createdTimestamp: OffsetDateTime,
    val updatedTimestamp: OffsetDateTime,
)
