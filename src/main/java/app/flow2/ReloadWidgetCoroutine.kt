/*
 * Reloads desktop data for a package name on the repository's io dispatcher, called directly or
 * through ReloadWidgetCoroutine, a suspend lambda object holding the arguments.
 */
package app.flow2

import app.desktop.loadDesktopData
import target.DesktopTarget as DragItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun DesktopViewModel.reloadWidget(
  widgetId: String,
  widgetPosition: Pair<Int, Int>,
  dragItem: DragItem,
  animateOnLoad: Boolean,
) {
  withContext(desktopRepository.dispatcherFactory.io) {
    // widgetId is passed as packageName and animateOnLoad as autoFill.
    desktopRepository.loadDesktopData(
      packageName = widgetId,
      pageDimensions = widgetPosition,
      autoFill = animateOnLoad,
      pageGenerationType = dragItem
    )
  }
}

/** The ADD_APP_TO_DESKTOP job: puts the dropped app at its cell and reloads the desktop. */
internal class ReloadWidgetCoroutine(
  private val viewModel: DesktopViewModel,
  private val packageName: String,
  private val position: Pair<Int, Int>,
  private val location: DragItem,
  private val isActiveJobReplaced: Boolean,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // isActiveJobReplaced reaches loadDesktopData as autoFill; invoke does not use its scope
    // argument.
    viewModel.reloadWidget(packageName, position, location, isActiveJobReplaced)
  }
}
