/*
 * Describes one placeable desktop item: its grid span, type string, package name, optional widget
 * id and class name, and timestamps.
 */
package app.desktop.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Dock and page link rows refer to this uid through desktopItemId.
 */
@Entity
data class DesktopItemEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val uid: Long,
    @JvmField val columnSpan: Int,
    @JvmField val rowSpan: Int,
    @JvmField val type: String,
    @JvmField val packageName: String,
    @JvmField val widgetId: Int?,
    @JvmField val widgetClassName: String?,
    @JvmField val createdTimestamp: OffsetDateTime,
    @JvmField val updatedTimestamp: OffsetDateTime
) {

    /**
     * @param packageName App's package name
     */
    @Ignore
    constructor(
        columnSpan: Int,
        rowSpan: Int,
        type: String,
        packageName: String,
        widgetId: Int? = null,
        widgetClassName: String? = null,
    ) : this(
        0, columnSpan, rowSpan, type, packageName, widgetId, widgetClassName,
        OffsetDateTime.now(), OffsetDateTime.now())

}
