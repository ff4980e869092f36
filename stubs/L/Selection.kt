// Stand-in for Compose foundation's text selection handles under their obfuscated package L: the handle's offset
// provider (l_2), its popup position provider (k_2), its size (B_2), the semantics (e_2), draw (i) and content (c_2)
// lambdas, and the restart lambdas of the handle (d_2) and its icon (f_2). The stand-in draws no handle.
package L

/** OffsetProvider: a() is where the handle points (an Offset, packed; unspecified while hidden). */
fun interface l_2 {
    fun a(): Long
}

/** Offset.Unspecified, packed. */
internal const val UNSPECIFIED_OFFSET = 9205357640488583168L

/** HandlePositionProvider: places the handle's popup by alignment at the provider's offset. */
class k_2(@JvmField val a: c0.c_2, @JvmField val b: l_2)

/** The handle's size: a its width, b its height (dp). */
object B_2 {
    @JvmField val a = 25f
    @JvmField val b = 25f
}

/** The handle's semantics: which handle it is and where it points; the stand-in has no semantics tree to fill. */
class e_2(private val offsetProvider: l_2, private val isStartHandle: Boolean, private val isLeft: Boolean) :
    Function1<Any?, Unit> {
    override fun invoke(semantics: Any?) {}
}

/** The handle icon's draw block: draws the teardrop while iconVisible; the stand-in draws nothing. */
class i(private val iconVisible: () -> Boolean, private val isLeft: Boolean) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = Unit
}

/** The handle popup's content: the handle icon, visible while the provider has an offset. */
class c_2(
    private val viewConfiguration: Any?,
    private val touchTargetSize: Long,
    private val isLeft: Boolean,
    private val handleModifier: c0.o,
    private val offsetProvider: l_2,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        app.ui.util.selectionHandleIcon(
            0, composer as Q.o, handleModifier, { offsetProvider.a() != UNSPECIFIED_OFFSET }, isLeft
        )
    }
}

/** The selection handle's restart lambda. */
class d_2(
    private val offsetProvider: l_2, private val isStartHandle: Boolean, private val direction: U0.h_2,
    private val handlesCrossed: Boolean, private val touchTargetSize: Long, private val modifier: c0.o, private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = app.ui.util.selectionHandle(
        offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, modifier, composer as Q.o, changed or 1
    )
}

/** The handle icon's restart lambda. */
class f_2(private val iconVisible: () -> Boolean, private val modifier: c0.o, private val isLeft: Boolean, private val changed: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        app.ui.util.selectionHandleIcon(changed or 1, composer as Q.o, modifier, iconVisible, isLeft)
}
