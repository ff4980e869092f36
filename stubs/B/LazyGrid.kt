// Stand-in for Compose foundation's lazy grid scope in its compiled form (obfuscated package B): items() adds
// count composable items (a Function4 of item scope, index, composer and flags).
package B

object y_2 {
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

/** LazyGridItemScope, the item scope items() hands each item's content */
typealias m_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
