// Stand-in for the compiled HorizontalPager's parts under their obfuscated names in package D: PageSize (o), the
// page-count lambda (g_2), the measure policy (C_2), the semantic state (k_2), the fling wrapper (T_2), the
// beyond-bounds state (p_2), the pointer-input block (j_2), the restart lambda (f_2)
// and the pages the item provider lays out (PagerItems). Nothing is measured or scrolled in the stand-in; the pages
// are composed in order.
package D

import kotlinx.coroutines.CoroutineScope

typealias o = androidx.compose.foundation.pager.PageSize

/** The page-count lambda: kinds 0 and 1 both read the state's page count. */
class g_2(private val state: L_2, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = state.pageCount
}

/** The pages of a pager: each page's content (PagerScope, page, composer, changed), their keys and their count. */
class PagerItems(@JvmField val content: Y.a_2, @JvmField val key: ((Any?) -> Any?)?, @JvmField val count: Int) {
    /** Composes every page in order. */
    fun composeAll(composer: Q.o) {
        for (page in 0 until count) {
            composer.S(key?.invoke(page)?.hashCode() ?: page)
            content.invoke(androidx.compose.foundation.pager.PagerScope.INSTANCE, page, composer, 0)
            composer.p(false)
        }
    }
}

/** The pager's measure policy (state, padding, reverse, spacing, page size, item provider, page count, alignment,
 *  beyond-viewport count, snap position, scope). */
class C_2(
    @JvmField val state: L_2, @JvmField val contentPadding: Any?, @JvmField val reverseLayout: Boolean, @JvmField val pageSpacing: Float,
    @JvmField val pageSize: o, @JvmField val itemProvider: Any?, @JvmField val pageCount: Function0<Any?>, @JvmField val horizontalAlignment: Any?,
    @JvmField val beyondViewportPageCount: Int, @JvmField val snapPosition: x.q_2, @JvmField val coroutineScope: CoroutineScope,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, constraints: Any?): Any? = Unit
}

/** The pager's LazyLayoutSemanticState. */
class k_2(@JvmField val state: L_2, @JvmField val isVertical: Boolean) : C.N_2

/** PagerWrapperFlingBehavior */
class T_2(@JvmField val originalFlingBehavior: x.j_2, @JvmField val pagerState: L_2) : x.j_2

/** The pager's beyond-bounds state. */
class p_2(@JvmField val state: L_2, @JvmField val beyondViewportPageCount: Int)

/** The pager's pointer-input block (a suspend lambda): no pointer input reaches the stand-in. */
class j_2(@JvmField val state: L_2, private val continuation: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The compiled pager's restart lambda. */
class f_2(
    private val modifier: c0.o, private val state: e_2, private val contentPadding: app.measure.Q_2, private val reverseLayout: Boolean,
    private val flingBehavior: x.j_2, private val userScrollEnabled: Boolean, private val beyondViewportPageCount: Int,
    private val pageSpacing: Float, private val pageSize: o, private val pageNestedScrollConnection: t0.a_2,
    private val key: ((Any?) -> Any?)?, private val horizontalAlignment: c0.f_2, private val snapPosition: x.q_2,
    private val pageContent: Y.a_2, private val changed: Int, private val changed1: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = app.ui.util.horizontalPager(
        modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, beyondViewportPageCount, pageSpacing,
        pageSize, pageNestedScrollConnection, key, horizontalAlignment, snapPosition, pageContent, composer as Q.o,
        changed or 1, changed1
    )
}
