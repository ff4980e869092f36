package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty cell that takes a thumbnail's share of a row, so a short row keeps its thumbnails' width. */
@Composable
fun RowScope.EmptyThumbnail() {
    Spacer(Modifier.weight(1f))
}
