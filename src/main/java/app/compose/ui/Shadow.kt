package app.compose.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A drop shadow of [elevation] dp in [shape], not clipping the content. */
fun Modifier.shadowed(elevation: Int, shape: Shape): Modifier = shadow(elevation.dp, shape, clip = false)
