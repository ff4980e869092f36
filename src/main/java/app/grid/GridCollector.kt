package app.grid

import app.animation.transition.inputPreventCoroutine
import app.data.PrefsRepository
import app.desktop.item.DesktopUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects a desktop grid's observed state. Kind 2 (gridLoadCoroutine's): each true emission, the pager having
 * reached the desktop's last page, settles the pager on that page with user input held off meanwhile.
 */
class GridCollector(
    private val scope: CoroutineScope,
    private val pager: PrefsRepository,
    private val grid: DesktopUiModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> if (value == true) scope.launch { inputPreventCoroutine(pager, scope, grid) }
            else -> throw IllegalStateException("No collector for kind $kind")
        }
    }
}
