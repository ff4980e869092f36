// Stand-in for Compose UI's ImageVector (androidx.compose.ui.graphics.vector): a named vector image.
package androidx.compose.ui.graphics.vector

data class ImageVector(val name: String, val defaultWidth: Float = 24f, val defaultHeight: Float = 24f)
