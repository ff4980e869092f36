// Stands in for the toolkit's GraphicsContext under made-up names (package graphics): what hands out graphics
// layers and takes them back, and the factory step that ties a new layer to its owner (GraphicsLayerFactory.bind;
// the stand-in's layers keep no tie to an owner, so it records nothing).
package graphics

import app.core.flow.GraphicsLayerSource
import layer.GraphicsLayer

interface GraphicsContext {
    fun obtain(): GraphicsLayer

    fun release(graphicsLayer: GraphicsLayer)
}

object GraphicsLayerFactory {
    @JvmStatic fun bind(source: GraphicsLayerSource) {}
}
