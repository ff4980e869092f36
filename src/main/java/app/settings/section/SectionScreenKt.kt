package app.settings.section

import app.ui.util.settingsItem
import app.viewmodel3.SettingsViewModel.SettingsItemViewModel

/** A section of the settings screen: one settings row, whose tap hands the row to the click handler. */
object SectionScreenKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun SectionContent(model: SettingsItemViewModel, onClick: Function1<*, *>, composer: Q.o, changed: Int) {
        settingsItem(model, onClick as (Any?) -> Unit, composer, changed)
    }
}
