package app.settings.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.AppTypography
import app.settings.ui.SettingClickLambda

/** The rows of a settings list. */
object SettingsListKt {
    /**
     * One row of a settings list: its label, which picks it when tapped, and a divider below every
     * row but the last.
     */
    @JvmStatic
    fun SettingsRow(scope: Any?, label: String, isLast: Boolean, onClick: Function0<*>, composer: Q.o, changed: Int) {
        Column(Modifier.fillMaxWidth().clickable { onClick.invoke() }) {
            Text(
                text = label,
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.screenPadding,
                    vertical = AppTheme.spacing.itemPadding,
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTypography.i,
            )
            if (!isLast) {
                Box(Modifier.fillMaxWidth().height(AppTheme.dimens.dividerThickness).background(AppTheme.colors.border))
            }
        }
    }

    /** The rows of [entries] that are in [selected], in the order of [entries]; a tap hands the row's label to [onClick]. */
    @JvmStatic
    fun SettingsEntries(selected: List<String>, entries: List<String>, onClick: Function1<*, *>, composer: Q.o, changed: Int) {
        val shown = entries.filter { it in selected }
        shown.forEachIndexed { index, label ->
            SettingsRow(null, label, index == shown.lastIndex, SettingClickLambda(onClick, label, 3), composer, 0)
        }
    }
}
