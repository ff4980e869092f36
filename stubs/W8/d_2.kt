// Stand-in for the R8-merged class W8.d_2: the static slots the shadow renderer keeps its reusable bitmap (a_3),
// canvas (b) and draw scope (c) in, okio's offset/count check (p), and the tree's screen-view log (B, which
// hands on to app.tracking.logScreenView).
package W8

import app.tracking.logScreenView

object d_2 {
    @JvmField var a_3: j0.e_2? = null
    @JvmField var b: j0.AndroidCanvas? = null
    @JvmField var c: l0.b_2? = null

    /** logScreenView(tracker, screenName) */
    @JvmStatic fun B(tracker: app.analytics.AnalyticsTracker, screenName: String) = tracker.logScreenView(screenName)

    /** checkOffsetAndCount(size, offset, count): throws when [offset, offset + count) is not inside [0, size). */
    @JvmStatic fun p(size: Long, offset: Int, count: Int) {
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
