package app.compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ItemLocation

/** A grid cell that holds no item: it keeps the cell's place and draws nothing in it. */
@Composable
fun EmptyGridItem(location: ItemLocation, modifier: Modifier) {
    Box(modifier)
}
