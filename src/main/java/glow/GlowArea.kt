package glow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp

/** The measured area the glow layers cover, and one pixel in dp for their outlines. */
data class GlowArea(val size: Size, val lineWidth: Dp)
