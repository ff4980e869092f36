package app.ui.model

import grid.DesktopGrid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Resizing of desktop items, which DesktopViewModel delegates to ResizeHelper.
 */
interface GridResizeDelegate {
    val state: Flow<ResizeGridState>
    val events: SharedFlow<DesktopSideEffect>

    suspend fun submit(event: ResizeEvent)

    suspend fun resizeItem(iconPositions: DesktopGrid, itemId: Long?)

    suspend fun reset()
}
