// Stands in for Compose foundation's lazy layout intervals: an interval list's entries and their item content, which
// the lazy interval content (merged into C.X_2) holds, and the default key of an item (DefaultLazyKey).
package C

/** One interval's item content: its key and content-type lambdas over the index within the interval. */
interface IntervalItem {
    fun getKey(): Function1<Int, Any?>?
    fun a(): Function1<Int, Any?>
}

/** IntervalList.Interval(startIndex, size, value) */
class Interval(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: IntervalItem)

/** DefaultLazyKey: the key of an item whose interval gives none. */
data class f_2(val index: Int)
