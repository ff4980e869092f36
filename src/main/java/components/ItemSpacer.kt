package components

import androidx.compose.runtime.Composable
import theme.appDimensions

/** Space between an item's icon and its label in a row. */
@Composable
fun ItemSpacer() {
    HorizontalSpacer(appDimensions().itemHorizontalPadding)
}
