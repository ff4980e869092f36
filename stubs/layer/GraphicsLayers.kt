// Stands in for the toolkit's graphics layer under made-up names (package layer): a layer (GraphicsLayer) over
// its platform part (GraphicsLayerStore); release discards that part. The stand-in records and draws nothing.
package layer

class GraphicsLayerStore {
    var discarded = false
        private set

    fun discard() {
        discarded = true
    }
}

class GraphicsLayer(@JvmField val store: GraphicsLayerStore) {
    /** Set by the graphics context that hands the layer out, so a layer is released once. */
    @JvmField var released = false

    fun release() = store.discard()
}
