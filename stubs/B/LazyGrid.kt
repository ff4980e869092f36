// Stand-in for Compose foundation's lazy grid scope in its compiled form (obfuscated package B): items() adds
// count composable items (a Function4 of item scope, index, composer and flags).
package B

/** The lazy scopes the compiled callers add items to (grid and list scopes are both one). */
interface y_2 {
    companion object {
        /** items(scope, count, key, itemContent, defaults mask) */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun a(scope: Any?, count: Int, key: Function1<*, *>?, itemContent: Any?, mask: Int) {
            val keyOf = key as Function1<Any?, Any?>?
            val content = itemContent as Function4<Any?, Any?, Any?, Any?, Any?>
            when (scope) {
                is androidx.compose.foundation.lazy.grid.LazyGridScope ->
                    scope.items(count, keyOf?.let { k -> { i: Int -> k(i)!! } }) { index -> content(this, index, androidx.compose.runtime.currentComposer, 0) }
                is androidx.compose.foundation.lazy.LazyListScope ->
                    scope.items(count, keyOf?.let { k -> { i: Int -> k(i)!! } }) { index -> content(this, index, androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }
}

/**
 * LazyGridScopeImpl, as the compiled drawer grid fills it: c is its intervals, d whether an item spans lines of its
 * own, e the default span (one cell).
 */
interface j_2 : y_2 {
    val c: Intervals
    var d: Boolean

    companion object {
        @JvmField val e: Function2<Any?, Any?, Any?> = { _, _ -> androidx.compose.foundation.lazy.grid.GridItemSpan(1) }
    }
}

/** MutableIntervalList: b(count, interval) adds count items drawn by the interval's item content. */
class Intervals(private val items: MutableList<Pair<Any?, androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>>) {
    @Suppress("UNCHECKED_CAST")
    fun b(count: Int, interval: g_2) {
        val start = items.size
        for (index in 0 until count) {
            val key = (interval.key as Function1<Any?, Any?>?)?.invoke(index) ?: (start + index)
            items += key to {
                (interval.item as Function4<Any?, Any?, Any?, Any?, Any?>)
                    .invoke(this, index, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}

/** LazyGridInterval(key, span, type, item): how one run of grid items is keyed, spanned, typed and drawn. */
class g_2(@JvmField val key: Any?, @JvmField val span: Any?, @JvmField val type: Any?, @JvmField val item: Any?)

/** LazyGridItemScope, the item scope items() hands each item's content */
typealias m_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
