package app.desktop.model

import java.time.OffsetDateTime

/**
 * The active desktop as the home screen shows it: its pages in order and its dock.
 * lastStatsUpdateMs is when the launch statistics were last read, if ever.
 */
data class Desktop(
    val id: Long,
    val gridType: DesktopGridType,
    val isActive: Boolean,
    val pages: List<DesktopPage>,
    val dock: DesktopDock,
    val created: OffsetDateTime,
    val updated: OffsetDateTime,
    val lastStatsUpdateMs: Long?,
)
