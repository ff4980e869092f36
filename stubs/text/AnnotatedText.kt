// Stand-in for Compose UI's annotated text under the made-up names of the text package: an annotated string with
// its annotation ranges, link annotations, packed text ranges and range intersection.
package text

/** A string with annotations over ranges of it. */
data class AnnotatedString(val text: String, val annotations: List<AnnotatedStringRange<*>>? = null) : CharSequence {
    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    override fun subSequence(startIndex: Int, endIndex: Int): AnnotatedString = AnnotatedString(
        text.substring(startIndex, endIndex),
        annotations?.filter { AnnotatedStrings.intersect(startIndex, endIndex, it.start, it.end) }
            ?.map { AnnotatedStringRange(it.item, maxOf(it.start, startIndex) - startIndex, minOf(it.end, endIndex) - startIndex) })
    override fun toString() = text
}

/** One annotation and the range [start, end) it covers. */
data class AnnotatedStringRange<T>(val item: T, val start: Int, val end: Int)

/** A link annotation (its URL). */
data class LinkAnnotation(val url: String)

object AnnotatedStrings {
    /** Whether [start, end) and [rangeStart, rangeEnd) overlap; an empty range overlaps a range it lies inside. */
    @JvmStatic fun intersect(start: Int, end: Int, rangeStart: Int, rangeEnd: Int): Boolean =
        maxOf(start, rangeStart) < minOf(end, rangeEnd) ||
            ((start <= rangeStart && rangeEnd <= end) || (rangeStart <= start && end <= rangeEnd)) && (start == end || rangeStart == rangeEnd)
}

/** TextRange packed as start (high word) and end (low word). */
object TextRange {
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun end(range: Long): Int = range.toInt()
    @JvmStatic fun min(range: Long): Int = minOf(start(range), end(range))
    @JvmStatic fun max(range: Long): Int = maxOf(start(range), end(range))
}
