package events

import app.grid.CellStyle
import app.grid.DropTarget
import app.launcher.LaunchEventDto
import app.launcher.RemoveDesktopItemDto
import app.launcherprompt.PromptAction

/** What the home screen sends to DesktopViewModel.onEvent (the page's size comes as event.SizeEvent). */
abstract class DesktopEvent

/** Show the active desktop: sent when the home screen starts and on every resume. */
data object LoadDesktopEvent : DesktopEvent()

/** An app tapped on the desktop or in the dock: it is launched and the launch recorded. */
data class LaunchItemEvent(val item: LaunchEventDto) : DesktopEvent()

/** Remove asked for an item: its confirm dialog opens. */
data class RemoveItemEvent(val removeItemDto: RemoveDesktopItemDto) : DesktopEvent()

/** The confirm dialog's remove: the item's rows go, and a widget's host id with them. */
data class RemoveAppEvent(val item: RemoveDesktopItemDto) : DesktopEvent()

/** The confirm dialog was dismissed. */
data object ReloadEvent : DesktopEvent()

/** The widget sheet was closed. */
data object CloseWidgetsEvent : DesktopEvent()

/** A pick on the default-launcher prompt. */
data class PolicyEvent(val action: PromptAction) : DesktopEvent()

/** The search field on the home screen was tapped. */
data object SearchFieldEvent : DesktopEvent()

/** Edit mode ended on the desktop [desktopId], whose empty pages are then trimmed. */
data class EditModeExitedEvent(val desktopId: Long?) : DesktopEvent()

/** A dragged item ([payload]) was let go over [positions]. */
data class DropEvent(val positions: DropTarget, val payload: CellStyle) : DesktopEvent()
