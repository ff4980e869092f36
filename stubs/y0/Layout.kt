// Stand-in for Compose UI's layout package (obfuscated y0): ContentScale constants (j_2) and the layout types below.
package y0

object j_2 {
    /** Crop */
    @JvmField val a = androidx.compose.ui.layout.ContentScale.Crop
    /** Fit */
    @JvmField val b = androidx.compose.ui.layout.ContentScale.Fit
    /** FillBounds */
    @JvmField val c = androidx.compose.ui.layout.ContentScale.FillBounds
    /** FillWidth */
    @JvmField val d = androidx.compose.ui.layout.ContentScale.FillWidth
    /** Inside */
    @JvmField val e = androidx.compose.ui.layout.ContentScale.Inside
    /** None */
    @JvmField val f = androidx.compose.ui.layout.ContentScale.None
}

// ---- Layout under its obfuscated names: measurables, placeables, measure policies and placement. The stand-in
// runs no layout pass of its own; these carry sizes and positions for the code that measures and places.

/** LayoutCoordinates: f() is the size (IntSize packed), h(offset) maps a local offset to the root. */
interface q_2 {
    fun f(): Long
    fun h(relativeToLocal: Long): Long
}

/** Placeable: its measured size, the offset it reports (s_3) and where it was last placed. */
abstract class Q_2(@JvmField val width: Int, @JvmField val height: Int) {
    /** apparentToRealOffset (IntOffset packed) */
    @JvmField var s_3: Long = 0L
    /** The IntOffset this placeable was last placed at, its z-index and layer block. */
    @JvmField var position: Long = 0L
    @JvmField var zIndex: Float = 0f
    @JvmField var layerBlock: Function1<*, *>? = null

    /** placeAt(position, zIndex, layerBlock) */
    open fun f0(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}

/** Measurable: i() is its parent data; Q/X are max intrinsic width/height; d(constraints) measures it. */
interface F_2 {
    fun i(): Any?
    fun Q(height: Int): Int
    fun X(width: Int): Int
    fun d(constraints: Long): Q_2
}

/** MeasureResult: the size a layout took and how it places its children. */
interface H_2 {
    val width: Int
    val height: Int
    fun placeChildren()
}

/** PlacementScope: what a layout's placement block receives. */
abstract class P_2 {
    companion object {
        private fun packOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        private fun plus(a: Long, b: Long): Long =
            packOffset((a shr 32).toInt() + (b shr 32).toInt(), a.toInt() + b.toInt())

        /** place(placeable, x, y) */
        @JvmStatic fun f(scope: P_2, placeable: Q_2, x: Int, y: Int) =
            placeable.f0(plus(packOffset(x, y), placeable.s_3), 0f, null)

        /** placeWithLayer(placeable, x, y, layerBlock) with the defaults mask (bit 4: zIndex 0) */
        @JvmStatic fun i(scope: P_2, placeable: Q_2, x: Int, y: Int, layerBlock: Function1<*, *>?, mask: Int) =
            placeable.f0(plus(packOffset(x, y), placeable.s_3), 0f, layerBlock)

        /** Motion frame-of-reference bookkeeping before a direct placeAt; the stand-in keeps no such frames. */
        @JvmStatic fun a(scope: P_2, placeable: Q_2) {}

        /** place and placeRelative in source form; with no right-to-left layout here both place at x, y. */
        @JvmStatic fun place(scope: P_2, placeable: Q_2, x: Int, y: Int) = f(scope, placeable, x, y)
        @JvmStatic fun placeRelative(scope: P_2, placeable: Q_2, x: Int, y: Int) = f(scope, placeable, x, y)
    }
}

/** MeasurePolicy */
fun interface G_2 {
    fun I_2.f(measurables: List<F_2>, constraints: Long): H_2
}

/** MeasureScope: a density with the layout() result factory. */
interface I_2 : W0.b_2 {
    companion object {
        /** layout(width, height, placementBlock): placing the result runs the block in a placement scope. */
        @JvmStatic fun v0(scope: I_2, width: Int, height: Int, placementBlock: Function1<P_2, Unit>): H_2 =
            object : H_2 {
                override val width = width
                override val height = height
                override fun placeChildren() { placementBlock.invoke(object : P_2() {}) }
            }
    }
}

/** ParentDataModifier: o() gives the parent data a measurable reports. */
interface N_2 : c0.o {
    fun W0.b_2.o(): Any?
}

/** LocalPinnableContainer (a): the container lazy items pin themselves in; the stand-in provides none. */
object O_2 {
    @JvmField val a = Q.CompositionLocal<Any?> { null }
}
