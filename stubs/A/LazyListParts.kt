// Stand-in for the compiled lazy list's parts (obfuscated package A): the state under its compiled name (H_2),
// the item animator, the interval content lambda (o; the item provider is A.p_2 kind 0), the semantic and beyond-bounds
// states (d_2, e_2), the measure policy (t_2) and lazyList's restart lambda (q_2). The stand-in runs no layout
// pass, so nothing is measured; the content is still run to collect the items it declares.
package A

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.search.lazyList

typealias H_2 = androidx.compose.foundation.lazy.LazyListState

/** LazyLayoutItemAnimator: i is its modifier. */
class ItemAnimator {
    @JvmField val i: c0.o = c0.l_2.d
}

/** The interval content (kind 0): the items the newest content lambda declares. */
class o(private val latestContent: Q.Y0_2<*>, private val kind: Int) : Function0<LazyListScope> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): LazyListScope = LazyListScope().also { (latestContent.value as Function1<LazyListScope, Any?>).invoke(it) }
}

/** LazyLayoutSemanticState of the list state. */
class d_2(@JvmField val state: H_2) : C.N_2

/** The beyond-bounds state of the list state. */
class e_2(@JvmField val state: H_2, private val kind: Int)

/** The lazy list's measure policy; the stand-in runs no measure pass, so it is never asked to measure. */
class t_2(
    @JvmField val state: H_2, @JvmField val contentPadding: Any?, @JvmField val reverseLayout: Boolean,
    @JvmField val itemProvider: Any?, @JvmField val verticalArrangement: Any?, @JvmField val horizontalArrangement: Any?,
    @JvmField val isVertical: Boolean, @JvmField val beyondBoundsItemCount: Int, @JvmField val coroutineScope: Any?,
    @JvmField val graphicsContext: Any?, @JvmField val horizontalAlignment: Any?, @JvmField val verticalAlignment: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, constraints: Any?): Any? =
        throw UnsupportedOperationException("The stand-in runs no measure pass")
}

/** lazyList's restart lambda: reruns it with its arguments, asking it to reuse its defaults (changed | 1). */
class q_2(
    private val modifier: c0.o, private val state: H_2, private val contentPadding: app.measure.Q_2,
    private val reverseLayout: Boolean, private val flingBehavior: w.z0_2, private val userScrollEnabled: Boolean,
    private val beyondBoundsItemCount: Int, private val horizontalAlignment: c0.e_2, private val verticalArrangement: z.i,
    private val verticalAlignment: c0.f_2?, private val horizontalArrangement: z.g_2?, private val content: Function1<*, *>,
    private val changed: Int, private val changed1: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = lazyList(
        modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, beyondBoundsItemCount,
        horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content, composer as Q.o,
        changed or 1, changed1
    )
}
