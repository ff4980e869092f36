// Stands in for the scroll-capture candidate callback under a made-up name.
package scroll

fun interface ScrollableNodeCollector {
    fun invoke(info: ScrollableNodeInfo)
}
