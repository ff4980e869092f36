package app.gallery.ui

import app.settings.list.SettingsListKt
import app.settings.ui.SettingsScreenState

/**
 * Composable content lambda (scope, composer, changed) whose body is picked by [kind]. Kind 13 is the
 * animated part of the settings column: the rows of the entries that are not selected.
 */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Q.o
        when (kind) {
            13 -> {
                val state = first as SettingsScreenState
                val rest = state.entries.filter { it !in state.selected }
                SettingsListKt.SettingsEntries(rest, state.entries, second as Function1<*, *>, composer, 0)
            }
            else -> throw IllegalStateException("No content for kind $kind")
        }
        return Unit
    }
}
