// Stands in for the image loader's request-size extras (t2.h_2) under its shrunk name: b caps the
// decoded size (4096 x 4096 unless the request says otherwise); a_3 lists the transformations and d tells
// whether images that are not bitmaps are transformed.
package t2

import size.Dimension
import size.Size2

object h_2 {
    @JvmField val b = ExtraKey(Size2(Dimension.Pixels(4096), Dimension.Pixels(4096)))
    /** The transformations to apply (none unless the request names some). */
    @JvmField val a_3 = ExtraKey<List<Any?>>(emptyList())
    /** Whether images that are not bitmaps are transformed too. */
    @JvmField val d = ExtraKey(false)
}
