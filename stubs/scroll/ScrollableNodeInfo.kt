// Stands in for Compose's scroll-capture candidate under a made-up name: a scrollable node, its
// depth among scrollable ancestors, its window bounds and coordinates.
package scroll

import android.graphics.Rect
import android.graphics.RectF
import semantics.SemanticsNode

class ScrollableNodeInfo(
    @JvmField val node: SemanticsNode,
    @JvmField val depth: Int,
    @JvmField val viewportBounds: Rect,
    @JvmField val coordinates: RectF
)
