package app.settings.extra

import app.settings.list.SettingsListKt
import app.settings.ui.SettingClickLambda

/** The rows under the settings column's second heading. */
object ExtraEntriesKt {
    /** One row per label; a tap hands the label to [onClick]. */
    @JvmStatic
    fun ExtraEntries(extraEntries: List<String>, onClick: Function1<*, *>, composer: Q.o, changed: Int) {
        extraEntries.forEachIndexed { index, label ->
            SettingsListKt.SettingsRow(null, label, index == extraEntries.lastIndex, SettingClickLambda(onClick, label, 3), composer, 0)
        }
    }
}
