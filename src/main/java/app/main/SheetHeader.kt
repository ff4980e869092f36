package app.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flow2.AnimatedContent3
import app.flow2.DrawerParams

/**
 * The widget sheet's header: the drawer's header slot, told whether the sheet is fully open, how to
 * report its height and how to close it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SheetHeader(
    modifier: Modifier,
    listState: LazyListState,
    isFullyOpen: Boolean,
    onHeightChange: (Any?) -> Unit,
    onDismiss: () -> Unit,
) = AnimatedContent3.HeaderInstance(DrawerParams(onDismiss, { height -> onHeightChange(height) }, isFullyOpen))
