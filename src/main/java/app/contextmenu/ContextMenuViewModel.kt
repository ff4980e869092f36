/*
 * Turns context-menu requests into a positioned menu state and carries out the actions picked from
 * that menu. For a request, handleEvent may add up to six of the app's launcher shortcuts as an
 * extra group. It then works out the pixel size, position, caret and animation origin from the
 * container geometry and passes the result to updateState. A click runs the chosen action and,
 * separately, schedules hideMenu after a short delay. The private state field is the only state
 * kept here, and subclasses see every change through updateState.
 */
package app.contextmenu

import android.app.Activity
import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.content.pm.LauncherApps
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.contextmenu.events.ContextMenuEvent
import app.contextmenu.events.OnAppContextMenuItemClicked
import app.contextmenu.events.OnAppContextMenuRequested
import app.contextmenu.model.CaretType
import app.contextmenu.model.ContextMenuState
import app.contextmenu.model.ContextMenuUiModel
import app.contextmenu.model.MenuAnchor
import app.contextmenu.model.Shortcut
import app.grid.GridItem
import app.intent.IntentLauncher
import app.launcher.RemoveDesktopItemDto
import app.launcher2.LauncherDisplayInfo
import app.lib.ActivityResultHost
import app.navigation.routes.ScreenEventBus
import app.navigation.routes.SettingsScreen
import kotlin.math.min
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Manages the state of the app context menu.
 */
abstract class ContextMenuViewModel(
    private val contextNavigator: IntentLauncher,
    private val shortcutHelper: LauncherDisplayInfo,
    private val navigationConductor: ScreenEventBus,
    analyticsDelegate: AnalyticsTracker,
) : ViewModel(), AnalyticsTracker by analyticsDelegate {
    /**
     * The last state handed to updateState. Each change copies it, so any field a change does not
     * set carries over.
     */
    private var state: ContextMenuState = ContextMenuState()

    /**
     * Handles an event related to an app's context menu.
     */
    fun handleEvent(event: ContextMenuEvent) {
        when (event) {
            is OnAppContextMenuRequested -> {
                val request = event.request
                track("context_menu_opened")
                // A request that arrives while the menu is visible is dropped. It has already been
                // tracked above, so analytics counts every request, whether shown or not.
                if (!state.visible) {
                    val menuModel = request.model

                    // Launcher shortcuts are queried only for requests that carry a ShortcutSpec;
                    // without one, the model's groups are used unchanged.
                    val itemGroups = request.shortcutSpec?.let { spec ->
                        val shortcuts = try {
                            val query = LauncherApps.ShortcutQuery()
                            query.setQueryFlags(
                                LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or
                                        LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC,
                            )
                            query.setPackage(spec.packageName)

                            // A null result or any exception from the query gives an empty list,
                            // so the menu still opens, with an empty shortcut group appended.
                            shortcutHelper.launcherApps.getShortcuts(
                                query,
                                Process.myUserHandle(),
                            ) ?: emptyList()
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to get shortcuts for app ${spec.packageName}")
                            emptyList()
                        }

                        // Disabled shortcuts are dropped, and the rest are ordered by ascending
                        // rank and capped at six. Each label uses the long label when present,
                        // else the short one, and each item opens its shortcut with the app's
                        // source bounds.
                        val shortcutItems = shortcuts.filter { it.isEnabled }
                            .sortedBy { it.rank }
                            .take(6)
                            .map { shortcut ->
                                Shortcut(
                                    (shortcut.longLabel ?: shortcut.shortLabel).toString(),
                                    shortcutInfo = shortcut,
                                    action = OpenShortcut(
                                        spec.packageName,
                                        shortcut.id,
                                        spec.sourceBounds,
                                    ),
                                )
                            }

                        // The shortcuts form one extra group, placed after the model's own groups.
                        buildList {
                            addAll(menuModel.itemGroups)
                            add(shortcutItems)
                        }
                    } ?: menuModel.itemGroups

                    val model = ContextMenuUiModel(itemGroups, menuModel.style)

                    // Height counts items across all groups, not groups. Two groups of 3 and 2
                    // give 5 items, which at density 2 is 5 * 52 * 2 = 520 px.
                    val itemCount = itemGroups.flatten().size.toFloat()
                    val screenDensity = event.screenDensity
                    val heightPx = itemCount * itemHeight * screenDensity
                    val widthPx = menuWidth * screenDensity
                    val padding = menuPadding * screenDensity
                    // Positions below are relative to the container, so the container offset is
                    // subtracted from the request's root position.
                    val relativePosition = request.position - event.containerOffset
                    val rootSize = event.containerSize

                    val x: Float
                    val y: Float
                    val caretType: CaretType
                    val caretOffset: Int
                    val originX: Float
                    val originY: Float
                    when (menuModel.style.anchor) {
                        MenuAnchor.ITEM -> {
                            // Below the item, or above it when there is no room below.
                            val itemSize = request.size
                            val belowItem = relativePosition.y + itemSize.height
                            // Example at density 2 with 3 items (312 px tall): the item is at y
                            // 1500 and 200 px tall in an 1800 px container. Below the item starts
                            // at 1700, and 312 + 1700 - 1800 = 212 > 0, so the menu goes above at
                            // y 1188 with a bottom caret.
                            if (heightPx + belowItem - rootSize.y > 0f) {
                                y = relativePosition.y - heightPx
                                caretType = CaretType.BOTTOM
                            } else {
                                y = belowItem.coerceAtLeast(0f)
                                caretType = CaretType.TOP
                            }
                            // Only overflow past the right edge moves the menu left. A 432 px menu
                            // at x 800 in a 1080 px container overflows by 152, so x becomes 648.
                            val horizontalOverflow = widthPx + relativePosition.x - rootSize.x
                            x = relativePosition.x - horizontalOverflow.coerceAtLeast(0f)
                            // The caret sits under the item's centre, moved by the same overflow,
                            // and is capped at the width minus twice the padding. A 160 px item
                            // gives 80 + 152 = 232, which is below the cap of 432 - 96 = 336.
                            caretOffset = min(
                                itemSize.width / 2 + horizontalOverflow.coerceAtLeast(0f).toInt(),
                                widthPx.toInt() - padding.toInt() * 2,
                            )
                            // The animation grows from the caret, 232 / 432 ≈ 0.54 across. It
                            // starts at the top edge when the menu is below the item and at the
                            // bottom edge otherwise.
                            originX = caretOffset / widthPx
                            originY = if (caretType != CaretType.TOP) 1f else 0f
                        }

                        MenuAnchor.POINTER -> {
                            // Around the pointer, kept inside the root bounds.
                            val top = relativePosition.y - itemHeight * screenDensity * 0.5f
                            // The top is pushed up by any overflow past the bottom, then clamped
                            // to 0. At density 2 and 312 px tall, a pointer at y 1700 in an 1800
                            // px container gives top 1648, overflow 160 and y 1488.
                            y = (top - (heightPx + top - rootSize.y).coerceAtLeast(0f)).coerceAtLeast(0f)
                            caretType = CaretType.NONE
                            // The menu starts 20% of its width left of the pointer, clamped to 0,
                            // then moves left by any overflow past the right edge.
                            val left = (relativePosition.x - 0.2f * widthPx).coerceAtLeast(0f)
                            x = left - (widthPx + left - rootSize.x).coerceAtLeast(0f)
                            // The origin is the pointer's place within the menu as fractions of
                            // its size; in the example above that is (1700 - 1488) / 312 ≈ 0.68
                            // down.
                            originX = (relativePosition.x - x) / widthPx
                            originY = (relativePosition.y - y) / heightPx
                            caretOffset = 0
                        }
                    }

                    // Pixel sizes are truncated to whole pixels, while item height is stored in
                    // dp.
                    state = state.copy(
                        visible = true,
                        position = Offset(x, y),
                        widthPx = widthPx.toInt(),
                        heightPx = heightPx.toInt(),
                        caretType = caretType,
                        caretOffsetPx = caretOffset,
                        itemHeightDp = itemHeight.dp,
                        animOriginFractionOffset = Offset(originX, originY),
                        model = model,
                    )
                    updateState(state)
                }
            }

            is OnAppContextMenuItemClicked -> {
                val action = event.action
                track(
                    "context_menu_action",
                    mapOf("value" to action.toString()),
                )

                // Hiding is scheduled in viewModelScope before the action runs, so the menu closes
                // about 250 ms later whatever action follows.
                viewModelScope.launch {
                    DelayedRefreshContinuation(this@ContextMenuViewModel).run()
                }

                when (action) {
                    is OpenAppSettings -> {
                        // Opens the system app-details screen for the package, then overrides the
                        // transition on the current activity.
                        val uri = Uri.fromParts("package", action.packageName, null)
                        contextNavigator.startIntent(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                        // Throws IllegalStateException when no activity is registered or its
                        // reference has been cleared. By that point the settings intent has
                        // already been started.
                        val activity = contextNavigator.componentActivityRegister.activityRef?.get()
                            ?: throw IllegalStateException("ComponentActivity is not available")
                        // overrideActivityTransition exists only from API 34; older releases use
                        // overridePendingTransition with the same two animations.
                        if (Build.VERSION.SDK_INT < 34) {
                            activity.overridePendingTransition(2130771994, 2130771993)
                        } else {
                            activity.overrideActivityTransition(
                                Activity.OVERRIDE_TRANSITION_OPEN,
                                2130771994,
                                2130771993,
                            )
                        }
                    }

                    is OpenShortcut -> {
                        shortcutHelper.launcherApps.startShortcut(
                            action.packageName,
                            action.shortcutId,
                            action.bounds,
                            null,
                            Process.myUserHandle(),
                        )
                    }

                    is UninstallApp -> {
                        // ACTION_DELETE with a package URI asks the system to uninstall that
                        // package. NEW_TASK is set before the intent is started from
                        // activityContext.
                        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:${action.packageName}"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        contextNavigator.activityContext.startActivity(intent)
                    }

                    is EditItem -> {
                        onEditRequested()
                    }

                    is ClosePopup -> {
                        onPopupClosed()
                    }

                    is OpenLauncherSettings -> {
                        navigationConductor.sendEvent(SettingsScreen.INSTANCE)
                    }

                    is RemoveSelectedFromDesktop -> {
                        onItemRemoved(action.removeDesktopItemDto)
                    }

                    is ConfigureWidget -> {
                        onAppWidgetInfo(action.appWidgetId, action.appWidgetInfo)
                    }

                    is ResizeItem -> {
                        onRouteSelected(action.resizeSource)
                    }

                    is LaunchForResult -> {
                        onActivityResult(action.activityHost)
                    }
                }
            }

            else -> hideMenu()
        }
    }

    /**
     * Listen for entries being removed from the desktop grid.
     */
    open fun onItemRemoved(removeItemDto: RemoveDesktopItemDto) {
    }

    /**
     * Handles start-activity-for-result calls.
     */
    open fun onActivityResult(activityHost: ActivityResultHost) {}

    /**
     * Called for a widget configure action with the widget id and provider info, which may be
     * null. Every subclass must implement it.
     */
    abstract fun onAppWidgetInfo(
        appWidgetId: Int,
        appWidgetInfo: AppWidgetProviderInfo?,
    )

    open fun onPopupClosed() {
    }

    open fun onEditRequested() {
    }

    /** Resize asked for [source]; the desktop starts resizing it. */
    open fun onRouteSelected(source: GridItem) {
    }

    /**
     * Update context menu state
     */
    abstract fun updateState(
        state: ContextMenuState,
    )

    /**
     * Hide the context menu
     */
    fun hideMenu() {
        // Only visibility changes, so the last position and model stay in state while the menu is
        // hidden, until the next request replaces them.
        state = state.copy(visible = false)
        updateState(state)
    }

    /**
     * Item height, menu width and padding are in dp; handleEvent multiplies them by the event's
     * density to get pixels.
     */
    private val itemHeight = 52f
    private val menuWidth = 216f
    private val menuPadding = 24f
}
