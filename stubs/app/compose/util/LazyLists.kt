// Stand-in for Compose foundation's LazyColumn in compiled form, under the made-up name app.compose.util.LazyLists:
// (modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
// userScrollEnabled, content, composer, changed, defaults); hands on to the LazyColumn stand-in.
package app.compose.util

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

object LazyLists {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun lazyGrid(
        modifier: c0.o?, state: LazyListState?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: Q.o, changed: Int, defaults: Int
    ) = LazyColumn(modifier ?: c0.l_2.d, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
        flingBehavior, (defaults and 0x80) != 0 || userScrollEnabled, content as LazyListScope.() -> Unit)
}
