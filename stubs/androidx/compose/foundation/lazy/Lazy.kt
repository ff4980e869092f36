// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): the state holds the first
// visible item; LazyColumn composes every item its content declares (nothing is laid out or recycled).
package androidx.compose.foundation.lazy

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/** LazyListState: the first visible item and its scroll offset. */
open class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : w.d1_2 {
    // The compiled lazy list's reads (A.H_2): remeasurement (k) and await-layout (l) modifiers, the item animator's
    // modifier (m.i), the beyond-bounds info (n), the prefetch state (o) and the interaction source (f).
    @JvmField val k: c0.o = c0.l_2.d
    @JvmField val l: c0.o = c0.l_2.d
    @JvmField val m = A.ItemAnimator()
    @JvmField val n = Any()
    @JvmField val o = C.L_2()
    @JvmField val f = y.j_2()
    private val index = Q.d_2.G(firstVisibleItemIndex)
    private val offset = Q.d_2.G(firstVisibleItemScrollOffset)
    val firstVisibleItemIndex: Int get() = index.intValue
    val firstVisibleItemScrollOffset: Int get() = offset.intValue
    val isScrollInProgress: Boolean get() = false
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { this.index.intValue = index; offset.intValue = scrollOffset }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)
}

fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** LazyItemScope */
interface LazyItemScope : z.y_2 { companion object { val INSTANCE: LazyItemScope = A.c_2() } }

/** LazyListScope: collects the items a lazy list declares. */
class LazyListScope : A.i, B.y_2 {
    internal val items = ArrayList<Pair<Any?, LazyItemScope.() -> Unit>>()
    override var c: MutableList<Int>? = null
    override val b = A.Intervals(items)
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) { items += key to content }
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) items += key?.invoke(i) to { itemContent(i) }
    }
}

fun <T> LazyListScope.items(items: List<T>, key: ((T) -> Any)? = null, contentType: (T) -> Any? = { null },
                            itemContent: LazyItemScope.(T) -> Unit) = items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }) { itemContent(items[it]) }

internal fun composeItems(items: List<Pair<Any?, LazyItemScope.() -> Unit>>) {
    val composer = currentComposer
    composer.W()
    items.forEachIndexed { index, (key, content) ->
        composer.V(key ?: index)
        LazyItemScope.INSTANCE.content()
        composer.p(false)
    }
    composer.p(true)
}

fun LazyColumn(modifier: c0.o = c0.o, state: LazyListState? = null, contentPadding: Any? = null, reverseLayout: Boolean = false,
               verticalArrangement: Any? = null, horizontalAlignment: Any? = null, flingBehavior: Any? = null,
               userScrollEnabled: Boolean = true, content: LazyListScope.() -> Unit) = composeItems(LazyListScope().apply(content).items)

fun LazyRow(modifier: c0.o = c0.o, state: LazyListState? = null, contentPadding: Any? = null, reverseLayout: Boolean = false,
            horizontalArrangement: Any? = null, verticalAlignment: Any? = null, flingBehavior: Any? = null,
            userScrollEnabled: Boolean = true, content: LazyListScope.() -> Unit) = composeItems(LazyListScope().apply(content).items)
