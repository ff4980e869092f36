// Stand-in for Compose UI's draw modifiers (androidx.compose.ui.draw.a_2): drawBehind, drawWithContent and
// friends record their blocks; nothing is drawn.
package androidx.compose.ui.draw

object a_2 {
    @JvmStatic fun a(vararg args: Any?): c0.o = c0.modifierOf("drawBehind", args)
    @JvmStatic fun b(vararg args: Any?): c0.o = c0.modifierOf("drawWithContent", args)
    @JvmStatic fun c(vararg args: Any?): c0.o = c0.modifierOf("drawWithCache", args)
}

fun c0.o.clip(shape: j0.P_2): c0.o = e(c0.Element("clip", shape))
fun c0.o.alpha(alpha: Float): c0.o = e(c0.Element("alpha", alpha))
fun c0.o.rotate(degrees: Float): c0.o = e(c0.Element("rotate", degrees))
fun c0.o.shadow(elevation: W0.e_2, shape: j0.P_2 = j0.RectangleShape, clip: Boolean = false): c0.o =
    e(c0.Element("shadow", elevation.d, shape, clip))

/** The graphics-layer element Modifier.shadow adds: elevation, shape, clip and the two shadow colours (packed). */
class ShadowGraphicsLayerElement(elevation: Float, shape: j0.P_2?, clip: Boolean, ambientColor: Long, spotColor: Long) :
    c0.Element("shadow", elevation, shape, clip, ambientColor, spotColor)
