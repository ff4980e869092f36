// Stand-in for Compose foundation's lazy grids (androidx.compose.foundation.lazy.grid): the state holds the first
// visible item; LazyVerticalGrid composes every item its content declares.
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.remember

/** LazyGridState */
open class LazyGridState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) :
    androidx.compose.foundation.lazy.LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)

/**
 * Uses remember, not rememberSaveable as Compose does, so the state is lost on recreation.
 */
fun rememberLazyGridState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyGridState =
    remember { LazyGridState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** GridCells */
sealed class GridCells {
    data class Fixed(val count: Int) : GridCells()
    data class Adaptive(val minSize: W0.e_2) : GridCells()
}

@JvmInline value class GridItemSpan(val currentLineSpan: Int)

/** LazyGridItemSpanScope */
interface LazyGridItemSpanScope { val maxLineSpan: Int; val maxCurrentLineSpan: Int }

/** LazyGridItemScope */
interface LazyGridItemScope : androidx.compose.foundation.lazy.LazyItemScope {
    companion object { val INSTANCE = object : LazyGridItemScope {} }
}

/** LazyGridScope: collects the items a lazy grid declares. */
class LazyGridScope : B.j_2 {
    internal val items = ArrayList<Pair<Any?, androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>>()
    override val c = B.Intervals(items)
    override var d = false
    /**
     * span and contentType are ignored here; Compose uses them.
     */
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, contentType: Any? = null,
             content: LazyGridItemScope.() -> Unit) { items += key to { LazyGridItemScope.INSTANCE.content() } }
    fun items(count: Int, key: ((Int) -> Any)? = null, span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)? = null,
              contentType: (Int) -> Any? = { null }, itemContent: LazyGridItemScope.(Int) -> Unit) {
        for (i in 0 until count) items += key?.invoke(i) to { LazyGridItemScope.INSTANCE.itemContent(i) }
    }
}

fun <T> LazyGridScope.items(items: List<T>, key: ((T) -> Any)? = null, span: (LazyGridItemSpanScope.(T) -> GridItemSpan)? = null,
                            contentType: (T) -> Any? = { null }, itemContent: LazyGridItemScope.(T) -> Unit) =
    items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }) { itemContent(items[it]) }

/**
 * columns is ignored and items compose as one flat list, unlike Compose's grid cells.
 */
fun LazyVerticalGrid(columns: GridCells, modifier: c0.o = c0.o, state: LazyGridState? = null, contentPadding: Any? = null,
                     reverseLayout: Boolean = false, verticalArrangement: Any? = null, horizontalArrangement: Any? = null,
                     flingBehavior: Any? = null, userScrollEnabled: Boolean = true, content: LazyGridScope.() -> Unit) =
    androidx.compose.foundation.lazy.composeItems(LazyGridScope().apply(content).items)
