/*
 * Renders a lazy-list item that shows only a divider line.
 */
package app.desktop.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val EmptyItemContent: @Composable LazyItemScope.() -> Unit = {
    DividerLine()
}
