package app.desktop.model

import app.info.AppInfo
import java.time.OffsetDateTime

/**
 * An installed app placed on a page or the dock.
 */
data class DesktopAppItem(
    override val id: Long,
    override val gridPos: Pair<Int, Int>,
    override val columnSpan: Int,
    override val rowSpan: Int,
    val packageName: String,
    val appInfo: AppInfo,
    val created: OffsetDateTime,
    val updated: OffsetDateTime,
) : PageInfo()
