package app.compose.grid

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable

/** A vertical grid of app cells in [columns], scrolled by [state]. */
@Composable
fun AppGrid(columns: GridCells, state: LazyGridState, content: LazyGridScope.() -> Unit) {
    LazyVerticalGrid(columns, state = state, content = content)
}
