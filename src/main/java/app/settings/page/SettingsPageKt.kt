package app.settings.page

import app.ui.util.settingsItem
import app.viewmodel3.SettingsViewState

/** The settings page: one settings row per item of the state, each handing its item to the click handler. */
object SettingsPageKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun SettingsPage(state: SettingsViewState, onClick: Function1<*, *>, composer: Q.o, changed: Int) {
        for (item in state.items) {
            settingsItem(item, onClick as (Any?) -> Unit, composer, 0)
        }
    }
}
