// Stands in for the text toolkit's segment finder under a made-up name: the boundary queries under
// their short names, handed on to app.text.BoundaryProvider's, so SegmentFinderAdapter can use one.
package textsegment

import app.text.BoundaryProvider

interface BoundaryFinder : BoundaryProvider {
    fun previousStart(offset: Int): Int

    fun nextEnd(offset: Int): Int

    fun nextStart(offset: Int): Int

    fun previousEnd(offset: Int): Int

    override fun startBoundaryBefore(i: Int): Int = previousStart(i)

    override fun endBoundaryAfter(i: Int): Int = nextEnd(i)

    override fun startBoundaryAfter(i: Int): Int = nextStart(i)

    override fun endBoundaryBefore(i: Int): Int = previousEnd(i)
}
