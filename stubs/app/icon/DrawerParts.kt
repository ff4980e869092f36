// Stands in for the Compose compiler's lambdas of BaseEncoder.DrawerLayout (made-up names of R8-merged lambdas):
// the derived drawer values, the fraction effect, the width observer and the drawer's content.
package app.icon

import app.unit.DpValue

/** Drawer values derived from the remaining fraction v (one minus the open fraction). */
class FractionValue(
    private val kind: Int,
    private val v: Float
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // The content's shadow: 32 dp at rest, none with the drawer fully open.
        0 -> DpValue(MAX_SHADOW * v)
        // The shadow, already kept within 0 to 32 dp.
        1 -> DpValue(v)
        // The content's alpha.
        2 -> v
        else -> throw IllegalStateException("No drawer value of kind $kind")
    }

    private companion object {
        const val MAX_SHADOW = 32f
    }
}

/** LaunchedEffect's block: hands the current open fraction to onFractionChange. */
class FractionEffect(
    private val onFractionChange: Function1<*, *>?,
    private val fractionState: Q.Y0_2<*>,
    private val continuation: Any?
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        (onFractionChange as Function1<Any?, Any?>?)?.invoke(fractionState.value)
        return Unit
    }
}

/** onSizeChanged's callback: the laid-out width, in dp (onePixel dp per pixel), becomes the drawer width. */
class WidthObserver(
    private val onePixel: Float,
    private val drawerWidth: Q.a0_2<*>,
    private val state: w.w_2?
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: Any?) {
        val widthPx = when (size) {
            is W0.j_2 -> size.width
            is Long -> (size shr 32).toInt()
            else -> return
        }
        (drawerWidth as Q.a0_2<Any?>).value = DpValue(widthPx * onePixel)
    }
}

/** The box's content: the page content under the drawer's content. */
class DrawerLayoutContent(
    private val content: Y.a_2,
    private val drawerContent: Y.a_2,
    private val selectedState: Q.Y0_2<*>,
    private val drawerWidth: Q.a0_2<*>,
    private val remainderState: Q.Y0_2<*>,
    private val progressState: Q.Y0_2<*>,
    private val shadowState: Q.Y0_2<*>
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(boxScope: Any?, composer: Any?, changed: Any?) {
        content.invoke(composer, 0)
        drawerContent.invoke(composer, 0)
    }
}
