package event

/**
 * The home page's measured size less its inset (width to height), and whether it counts as measured: the home
 * pager has settled on the desktop page (1). DesktopViewModel hands it to the repository.
 */
data class SizeEvent(val pageDimensions: Pair<Int, Int>, val updated: Boolean) : events.DesktopEvent()
