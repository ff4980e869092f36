package app.contextmenu

import android.appwidget.AppWidgetProviderInfo
import android.graphics.Rect
import app.contextmenu.actions.MenuAction
import app.contextmenu.actions.ShortcutAction
import app.grid.GridItem
import app.launcher.RemoveDesktopItemDto
import app.lib.ActivityResultHost

/** The app's system settings page. */
data class OpenAppSettings(val packageName: String) : MenuAction()

/** One of the app's shortcuts, started from the item's bounds. */
data class OpenShortcut(val packageName: String, val shortcutId: String, val bounds: Rect) : ShortcutAction()

data class UninstallApp(val packageName: String) : MenuAction()

/** Enter edit mode. */
data object EditItem : MenuAction()

data object ClosePopup : MenuAction()

data object OpenLauncherSettings : MenuAction()

data class RemoveSelectedFromDesktop(val removeDesktopItemDto: RemoveDesktopItemDto) : MenuAction()

/** Reopen a placed widget's configure activity. */
data class ConfigureWidget(val appWidgetId: Int, val appWidgetInfo: AppWidgetProviderInfo) : MenuAction()

/** Start resizing a placed widget. */
data class ResizeItem(val resizeSource: GridItem) : MenuAction()

data class LaunchForResult(val activityHost: ActivityResultHost) : MenuAction()
