// Stand-in for Compose UI's layout-callback modifiers (androidx.compose.ui.layout.a_2): onPlaced,
// onSizeChanged and onGloballyPositioned record their callbacks, which get the content's size after the pass
// (Q.Composition.onLayout); nothing is laid out.
package androidx.compose.ui.layout

object a_2 {
    /** onGloballyPositioned / onPlaced / onSizeChanged */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(vararg args: Any?): c0.o {
        (args.lastOrNull { it is Function1<*, *> } as Function1<Any?, Any?>?)?.let { callback ->
            // The node's coordinates: at the window's origin, with the content's size.
            Q.Snapshots.onLayout { size -> callback(object : y0.q_2 { override fun f() = size; override fun h(relativeToLocal: Long) = relativeToLocal }) }
        }
        return c0.modifierOf("onPositioned", args)
    }
    @JvmStatic fun a(vararg args: Any?): c0.o = c0.modifierOf("layout", args)
}

/** LayoutCoordinates: the stand-in lays nothing out, so every node sits at the origin with no size. */
interface LayoutCoordinates {
    val size: W0.j_2 get() = W0.j_2(0L)
}
fun LayoutCoordinates.positionInRoot(): i0.b_2 = i0.b_2(0L)
fun c0.o.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): c0.o {
    Q.Snapshots.onLayout { packed -> onGloballyPositioned(object : LayoutCoordinates { override val size = W0.j_2(packed) }) }
    return e(c0.Element("onGloballyPositioned", onGloballyPositioned))
}

/** ContentScale */
data class ContentScale(val name: String) {
    companion object {
        val Crop = ContentScale("Crop"); val Fit = ContentScale("Fit"); val FillBounds = ContentScale("FillBounds")
        val FillWidth = ContentScale("FillWidth"); val Inside = ContentScale("Inside"); val None = ContentScale("None")
    }
}
