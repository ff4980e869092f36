// Stand-in for Compose material3 under the made-up names of the material package: Text, Icon and TextButton in
// compiled form (the same as N's), and the shapes local.
package material

object Texts {
    @JvmStatic fun text(text: Any?, modifier: c0.o?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
                        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
                        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Q.o, changed: Int, changed1: Int, defaults: Int) =
        N.a2_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
            overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object Icons {
    @JvmStatic fun icon(painter: Any?, contentDescription: String?, modifier: c0.o?, tint: Long, composer: Q.o, changed: Int, defaults: Int) =
        N.r0_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults)
}

object Buttons {
    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults) */
    @JvmStatic fun textButton(onClick: Function0<*>?, modifier: c0.o?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                              border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Q.o,
                              changed: Int, defaults: Int) {
        composer.W()
        Q.invokeComposable(content, composer, z.c0_2.a)
        composer.p(true)
    }
}

/** Shapes: small, medium and large corner shapes. */
data class Shapes(val small: j0.P_2 = androidx.compose.foundation.shape.RoundedCornerShape(W0.e_2(8f)),
                  val medium: j0.P_2 = androidx.compose.foundation.shape.RoundedCornerShape(W0.e_2(12f)),
                  val large: j0.P_2 = androidx.compose.foundation.shape.RoundedCornerShape(W0.e_2(16f)))

object ShapeLocals {
    @JvmField val LocalShapes = Q.CompositionLocal { Shapes() }
}
