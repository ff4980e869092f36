/*
 * Runs ObserveJob, imported here as ConfigClient, through InputBlocker in PreventUserInput mode,
 * passing it the preferences, null, the scope and the grid model.
 */
package app.animation.transition

import app.data.InputBlocker
import app.data.PrefsRepository
import app.desktop.item.DesktopUiModel
import app.input.InputMode
import app.animation.transition.ObserveJob as ConfigClient
import kotlinx.coroutines.CoroutineScope

internal suspend fun inputPreventCoroutine(host: PrefsRepository, scope: CoroutineScope, uiState: DesktopUiModel) {
    InputBlocker.runWithMode(host, InputMode.PreventUserInput, ConfigClient(host, null, scope, uiState))
}
