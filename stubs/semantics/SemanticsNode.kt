// Stands in for Compose's SemanticsNode under a made-up package: one node of the semantics tree,
// its properties, children and window bounds (null while not laid out). The stand-in renderer lays
// nothing out, so nodes come only from whoever builds them.
package semantics

import android.graphics.RectF

class SemanticsNode(
    @JvmField val config: SemanticsConfiguration,
    private val childNodes: List<SemanticsNode>,
    private val bounds: RectF?
) {
    val isAttached: Boolean get() = bounds != null

    fun children(includeReplacedSemantics: Boolean, includeFakeNodes: Boolean, includeDeactivated: Boolean): List<SemanticsNode> =
        childNodes

    fun findCoordinator(): RectF? = bounds
}
