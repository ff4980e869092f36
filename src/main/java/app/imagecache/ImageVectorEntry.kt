/*
 * Pairs a Compose ImageVector with an Int of config flags, and equality compares both.
 */
package app.imagecache

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int,
)
