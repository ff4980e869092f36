// Stands in for the image loader's request-size extras (t2.h_2) under its shrunk name: b caps the
// decoded size (4096 x 4096 unless the request says otherwise).
package t2

import size.Dimension
import size.Size2

object h_2 {
    @JvmField val b = ExtraKey(Size2(Dimension.Pixels(4096), Dimension.Pixels(4096)))
}
