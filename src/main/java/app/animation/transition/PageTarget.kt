package app.animation.transition

/**
 * The page a dragged item hovers over; AutoScrollEffect scrolls the pager to [index] after the wait.
 */
data class PageTarget(val index: Int)
