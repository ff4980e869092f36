package app.home.style

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding3.OnboardingCallbackAdapter
import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleVariant
import app.theme.AppTheme

/**
 * The home style options of [model]: the icon shape, icon look and grid size rows. A picked option
 * reaches [onUiEvent] as its selection event (IconShapeSelected, IconSizeSelected, GridTypeSelected),
 * wrapped as OnboardingCallbackAdapter's kinds 2-4 do.
 */
@Composable
fun SourceScreen(model: StyleUiModel, onUiEvent: Function1<*, *>, modifier: Modifier) {
    val onShape = OnboardingCallbackAdapter(2, onUiEvent)
    val onSize = OnboardingCallbackAdapter(3, onUiEvent)
    val onGrid = OnboardingCallbackAdapter(4, onUiEvent)
    Column(modifier = modifier) {
        // The model holds the stored preference values; the rows offer the style stage's options
        // of the same names.
        ToolbarSection(StyleBase.valueOf(model.iconShape.name)) { onShape(it) }
        PermissionsScreen(StyleVariant.valueOf(model.packSettings.name)) { onSize(it) }
        GridSelection(StyleAccent.valueOf(model.gridState.name)) { onGrid(it) }
    }
}

/** The icon shape row: every shape, the [selected] one marked; a tap hands the shape to [onSelect]. */
@Composable
fun ToolbarSection(selected: StyleBase, onSelect: (StyleBase) -> Unit) =
    OptionRow(StyleBase.entries, selected, onSelect)

/** The icon look row: every look, the [selected] one marked; a tap hands the look to [onSelect]. */
@Composable
fun PermissionsScreen(selected: StyleVariant, onSelect: (StyleVariant) -> Unit) =
    OptionRow(StyleVariant.entries, selected, onSelect)

/** The grid size row: every size, the [selected] one marked; a tap hands the size to [onSelect]. */
@Composable
fun GridSelection(selected: StyleAccent, onSelect: (StyleAccent) -> Unit) =
    OptionRow(StyleAccent.entries, selected, onSelect)

@Composable
private fun <T : Enum<T>> OptionRow(options: List<T>, selected: T, onSelect: (T) -> Unit) {
    Row {
        for (option in options) {
            Text(
                option.name,
                Modifier.clickable { onSelect(option) },
                color = if (option == selected) AppTheme.colors.primary else AppTheme.colors.onBackground
            )
        }
    }
}
