// Stands in for Compose foundation's lazy layout interval content (LazyLayoutIntervalContent) and the entries of its
// interval list. The decompiled tree names it C.X_2, a name that here already stands for okhttp's status line, so
// the base class in app/ui/ComposeSupport.kt imports it under that name.
package C

/** One interval's item content: its key and content-type lambdas over the index within the interval. */
interface IntervalItem {
    fun getKey(): Function1<Int, Any?>?
    fun a(): Function1<Int, Any?>
}

/** IntervalList.Interval(startIndex, size, value) */
class Interval(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: IntervalItem)

abstract class LazyIntervalContent {
    /** The intervals in order, each starting where the one before it ends. */
    abstract val intervals: List<Interval>

    /** The interval holding [index]. */
    fun h(index: Int): Interval =
        intervals.firstOrNull { index >= it.a && index < it.a + it.b }
            ?: throw IndexOutOfBoundsException("Index $index, size ${intervals.sumOf { it.b }}")
}

/** DefaultLazyKey: the key of an item whose interval gives none. */
data class f_2(val index: Int)
