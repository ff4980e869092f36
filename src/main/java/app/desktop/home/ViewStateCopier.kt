/*
 * Builds update functions that put a new context menu state into the drawer or the home view
 * state, copying every other field unchanged.
 */
package app.desktop.home

import app.contextmenu.model.ContextMenuState
import app.flow2.HomeViewState

internal fun appDrawerContextMenuUpdate(
    contextMenuState: ContextMenuState
): (AppDrawerViewState) -> AppDrawerViewState = { viewState ->
    viewState.copy(contextMenuState = contextMenuState)
}

internal fun homeContextMenuUpdate(
    contextMenuState: ContextMenuState
): (HomeViewState) -> HomeViewState = { viewState ->
    viewState.copy(contextMenuState = contextMenuState)
}
