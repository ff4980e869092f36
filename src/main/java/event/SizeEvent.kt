package event

/** A page's measured size less its inset (width to height), and whether it counts as measured (y transform 1). */
data class SizeEvent(val pageDimensions: Pair<Int, Int>, val updated: Boolean)
