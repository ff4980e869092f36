/*
 * Renders the source choices as a full-width column with one row per entry of items, in list
 * order. Tapping a row starts suspendCall, which refreshes sourceProvider, in sourceScope, and
 * then reports the tapped item through onSelect. The launch does not suspend, so onSelect runs
 * before the refresh finishes. Only the row equal to selectedItem shows a trailing check icon, so
 * the caller must supply the new selectedItem for the mark to move.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import components.ItemSpacer
import content.AnimatedContent3
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import source.SourceProvider
import app.theme.AppTypography
import com.yahoo.launcher.R
import theme.appColors
import theme.appDimensions

class SourceSelectorSheet(
    private val items: List<AppModule>,
    private val sourceScope: CoroutineScope,
    private val sourceProvider: SourceProvider,
    private val onSelect: (AppModule) -> Unit,
    private val selectedItem: AppModule
): AnimatedContent3 {

    @Composable
    override fun invoke(scope: ColumnScope, comp: Composer?, changed: Int) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // An empty items list renders an empty column with no rows.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // This coroutine's lifetime follows sourceScope rather than this
                            // composable, so the refresh is not tied to the sheet staying on
                            // screen.
                            sourceScope.launch {
                                suspendCall(sourceProvider)
                            }
                            // This runs on every tap, including a tap on the row that is already
                            // selected, because nothing here skips repeats.
                            onSelect(item)
                        }
                        .padding(
                            vertical = appDimensions().itemVerticalPadding,
                            horizontal = appDimensions().itemHorizontalPadding
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is decorative and has no content description, so screen readers
                    // rely on the label text that follows.
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        tint = appColors().iconColor
                    )
                    ItemSpacer()
                    // A weight of 1f gives the label all the width left after the icon and spacer,
                    // which pushes any check icon to the row's end.
                    Text(
                        text = stringResource(item.label),
                        modifier = Modifier.weight(1f),
                        color = appColors().textColor,
                        style = AppTypography.body
                    )
                    // Mark the currently selected source
                    if (item == selectedItem) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            tint = appColors().accentColor
                        )
                    }
                }
            }
        }

    }
}
