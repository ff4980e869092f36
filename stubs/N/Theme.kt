// Stand-in for Material3's typography and theme under their obfuscated names (package N): the fifteen text styles
// and MaterialTheme, which puts the colour scheme, typography and shapes in scope for its content.
package N

import androidx.compose.ui.text.TextStyle

/** Typography: display, headline, title, body and label styles, large to small, as a..o. */
class g2_2(
    @JvmField val a: TextStyle = TextStyle(), @JvmField val b: TextStyle = TextStyle(), @JvmField val c: TextStyle = TextStyle(),
    @JvmField val d: TextStyle = TextStyle(), @JvmField val e: TextStyle = TextStyle(), @JvmField val f: TextStyle = TextStyle(),
    @JvmField val g: TextStyle = TextStyle(), @JvmField val h: TextStyle = TextStyle(), @JvmField val i: TextStyle = TextStyle(),
    @JvmField val j: TextStyle = TextStyle(), @JvmField val k: TextStyle = TextStyle(), @JvmField val l: TextStyle = TextStyle(),
    @JvmField val m: TextStyle = TextStyle(), @JvmField val n: TextStyle = TextStyle(), @JvmField val o: TextStyle = TextStyle(),
) {
    companion object {
        /** LocalTypography */
        @JvmField val Local = Q.CompositionLocal { g2_2() }
    }
}

object t0_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content) */
    @JvmStatic fun a(colorScheme: W_2, shapes: Any?, typography: g2_2, content: Function2<*, *, *>, composer: Q.o, changed: Int) {
        val values = ArrayList<Q.ProvidedValue<*>>()
        values += Y_2.a.provides(colorScheme)
        values += g2_2.Local.provides(typography)
        if (shapes is material.Shapes) values += material.ShapeLocals.LocalShapes.provides(shapes)
        Q.d_2.b(values.toTypedArray(), content, composer, (changed shr 6 and 0xe) shl 3)
    }
}
