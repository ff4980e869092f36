/*
 * Logs one launch of a package, with a source string, a rank and timestamps; each insert through
 * the short constructor adds a new row.
 */
package app.desktop.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity
data class ItemLaunchEventEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val uid: Long,
    @JvmField val packageName: String,
    @JvmField val source: String,
    @JvmField val rank: Int,
    @JvmField val createdTimestamp: OffsetDateTime,
    @JvmField val updatedTimestamp: OffsetDateTime,
) {

    /**
     * Takes the rank first and passes 0 as the uid so Room assigns the key.
     */
    @Ignore
    constructor(
        rank: Int,
        packageName: String,
        source: String,
    ) : this(
        0,
        packageName,
        source,
        rank,
        OffsetDateTime.now(),
        OffsetDateTime.now()
    )

}
