// Stand-in for Compose UI's graphics layer (androidx.compose.ui.graphics.layer): records the draw block it is
// given; nothing is drawn.
package androidx.compose.ui.graphics.layer

import androidx.compose.ui.graphics.drawscope.DrawScope

class GraphicsLayer {
    var block: (DrawScope.() -> Unit)? = null
    fun record(density: Any? = null, layoutDirection: Any? = null, size: Long = 0L, block: DrawScope.() -> Unit) { this.block = block }
}

fun DrawScope.drawLayer(graphicsLayer: GraphicsLayer) {}
