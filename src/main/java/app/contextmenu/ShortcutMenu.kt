/*
 * Wraps screen content so that any context-menu request it raises reaches onUiEvent along with the
 * measured container geometry. An inner Box records its root position, its size and the screen
 * density on each layout pass. The content gets a callback that plays a long-press haptic and
 * wraps the request and those values in an OnAppContextMenuRequested event. The overlay that draws
 * the menu from state sits in the same Box, sharing that coordinate space.
 */
package app.contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import app.contextmenu.events.ContextMenuEvent
import app.contextmenu.events.OnAppContextMenuRequested
import app.contextmenu.model.ContextMenuState

@Composable
fun ShortcutMenuContent(
    state: ContextMenuState,
    onUiEvent: (ContextMenuEvent) -> Unit,
    content: @Composable (onContextMenuRequested: (ContextMenuRequest) -> Unit) -> Unit,
) {
    // Remembered holders, refreshed on every layout pass and read when a menu is requested.
    var rootSize by remember { mutableStateOf(Offset(0f, 0f)) }
    var rootPosition by remember { mutableStateOf(Offset(0f, 0f)) }
    var scale by remember { mutableStateOf(1f) }
    val density = LocalDensity.current
    val hapticFeedback = LocalHapticFeedback.current

    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    rootPosition = coordinates.positionInRoot()
                    rootSize = Offset(
                        coordinates.size.width.toFloat(),
                        coordinates.size.height.toFloat(),
                    )
                    // Density is captured with the geometry, so the event carries the scale used
                    // to turn the menu's dp sizes into pixels.
                    scale = density.density
                },
        ) {
            content { request ->
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onUiEvent(OnAppContextMenuRequested(request, rootSize, rootPosition, scale))
            }

            // Because it comes after the content, the overlay is drawn above it within the same
            // Box.
            ShortcutMenuOverlay(
                state = state,
                onUiEvent = onUiEvent,
            )
        }
    }
}
