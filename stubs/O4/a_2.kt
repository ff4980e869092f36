// Stand-in for the R8-merged class O4.a_2 as the compiled UI calls it: the app's vertical and horizontal spacers
// (Spacer with a height or width). Its other merged members belong to whoever needs them.
package O4

import androidx.compose.foundation.layout.SizeModifiers

object a_2 {
    /** VerticalSpacer(height, composer, changed, defaults) */
    @JvmStatic fun l(height: Float, composer: Q.o, changed: Int, defaults: Int) =
        z.d_2.b(composer, SizeModifiers.height(c0.o, height))

    /** HorizontalSpacer(width, composer, changed, defaults) */
    @JvmStatic fun i(width: Float, composer: Q.o, changed: Int, defaults: Int) =
        z.d_2.b(composer, SizeModifiers.width(c0.o, width))
}
