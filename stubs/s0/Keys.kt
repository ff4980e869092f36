// Stand-in for R8-merged Compose UI helpers in the obfuscated package s0: key comparisons, the key event box,
// offset packing and a few small composable helpers.
package s0

/** Key equality. */
object a_2 {
    @JvmStatic fun a(key: Long, other: Long): Boolean = key == other
}

/** KeyEvent (boxed Android key event). */
data class b_2(@JvmField val a: android.view.KeyEvent)

object c_2 {
    /** Offset(x, y), packed. */
    @JvmStatic fun b(x: Float, y: Float): Long = i0.packFloats(x, y)
    /** Offset.isSpecified */
    @JvmStatic fun x(offset: Long): Boolean = offset != 0x7fc000007fc00000L
    /** isSystemInDarkTheme */
    @JvmStatic fun y(composer: Q.o): Boolean {
        val configuration = composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a) as android.content.res.Configuration
        return configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES
    }
    /** The Compose key of an Android key event (its key code in the high word). */
    @JvmStatic fun q(event: android.view.KeyEvent): Long = event.keyCode.toLong() shl 32
    /** String.format with one argument. */
    @JvmStatic fun A(format: String, arg: Any?): String = String.format(format, arg)
    /** TextButton(onClick, modifier, content, composer, changed): runs the content in a row scope. */
    @JvmStatic fun i(onClick: Function0<*>?, modifier: c0.o?, content: Any?, composer: Q.o, changed: Int) {
        composer.W()
        Q.invokeComposable(content, composer, z.c0_2.a)
        composer.p(true)
    }
    /** TextButton in source form (on the ambient composer). */
    @JvmStatic fun i(onClick: () -> Unit, modifier: c0.o?, content: z.c0_2.() -> Unit) {
        val composer = androidx.compose.runtime.currentComposer
        composer.W()
        z.c0_2.a.content()
        composer.p(true)
    }
    /** The frame shape of a preview in icon shape [shape]: rounded corners. */
    @JvmStatic fun I(shape: app.icon.IconShape): j0.P_2 = androidx.compose.foundation.shape.RoundedCornerShape(W0.e_2(16f))
    /** An item's label with its test tag (compiled form): the text shown is the label itself. */
    @JvmStatic fun t(label: String, tag: String?, composer: Q.o, changed: Int): String = label
    /** Room's placeholder list for an IN clause: count question marks joined by commas. */
    @JvmStatic fun l(count: Int, builder: StringBuilder) {
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) builder.append(",")
        }
    }
}
