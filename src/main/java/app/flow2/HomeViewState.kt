/*
 * Immutable snapshot of the home screen UI: drawer height, edit mode, desktop loading state,
 * context menus, bottom sheet, launcher dialog, pending removal, wallpaper and drag-and-drop
 * model.
 */
package app.flow2

import app.contextmenu.model.ContextMenuState
import app.contextmenu.model.ContextMenuUiModel
import app.dragdrop.GridDragAndDropUiModel
import app.launcher.RemoveDesktopItemDto
import app.launcherprompt.PromptAction as DefaultLauncherDialogState
import app.ui.model.GridItemResizeUiModel
import app.wallpaper2.ImageBase
import java.io.Serializable

/**
 * Because it is Serializable, writing it with ObjectOutputStream fails unless every non-null
 * field's value is serializable too.
 */
data class HomeViewState(
  val drawerHeight: Float,
  val inEditMode: Boolean,
  val resizeUiModel: GridItemResizeUiModel?,
  val desktopViewState: DesktopViewState,
  val contextMenuState: ContextMenuState,
  val bottomSheetType: BottomSheetType,
  val screenshotRequested: Boolean,
  val drawerCloseRequestToggle: Boolean,
  val defaultLauncherDialogState: DefaultLauncherDialogState?,
  val removeItemDto: RemoveDesktopItemDto?,
  val wallpaperStateHolder: ImageBase?,
  val desktopContextMenuModel: ContextMenuUiModel,
  val gridDragAndDropUiModel: GridDragAndDropUiModel
):Serializable
