package app.ui.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

/** The chevron at the end of an expandable row: it points down, or up while [expanded]. */
@Composable
fun ExpandButton(expanded: Boolean, onClick: () -> Unit) {
    Box(Modifier.size(24.dp).rotate(if (expanded) 180f else 0f).clickable(onClick = onClick))
}
