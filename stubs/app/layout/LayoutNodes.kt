// Stand-in for Compose UI's layout-node tree under made-up names (app.layout): the node, its coordinators, the
// measure and layout pass state, hit testing and the owner. The stand-in toolkit builds no such tree when it
// composes (it draws and measures nothing); these hold what app.layout.LayoutNodeHolder reads and writes, and pass
// measuring, placing and hit tests down the tree they are given.
package app.layout

import app.draw.DrawScope
import app.graphics.Canvas
import app.measure.AlignmentLine
import app.measure.MeasurePolicy
import app.measure.MeasureResult
import app.measure.Placeable
import app.runtime.MutableVector
import com.yahoo.mobile.client.share.crashmanager.CrashContextHelper

/** LayoutNode: children, measure policy, placement flag and the coordinators that measure and draw it. */
class LayoutNode(@JvmField val measurePolicy: MeasurePolicy, @JvmField val intrinsicsPolicy: MeasurePolicy? = null) {
    @JvmField val children = MutableVector()
    @JvmField val nodes = NodeCoordinator()
    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField var placed = false
    @JvmField var owner: Owner? = null
    @JvmField var ownerInfo: app.semantics.OwnerInfo? = null

    fun isPlaced(): Boolean = placed
    fun getChildVector(): MutableVector = children
    fun getDrawOrderChildren(): MutableVector = children
    fun getChildMeasurables(): List<LayoutNode> = children.content.take(children.size).map { it as LayoutNode }
    fun getOwnerInfo(): app.semantics.OwnerInfo? = ownerInfo

    /** The holder of the intrinsics policy (or else the measure policy) and this node. */
    fun getIntrinsicsHolder(): app.db.CrossProcessLock =
        app.db.CrossProcessLock(intrinsicsPolicy ?: measurePolicy, this).also { it.node = this }

    fun draw(canvas: Canvas, drawScope: DrawScope) = nodes.innerCoordinator!!.draw(canvas, drawScope)

    fun hitTest(position: Long, result: HitTestResult, isTouchEvent: Boolean, isInLayer: Boolean) {
        val inner = nodes.innerCoordinator!!
        inner.hitTest(HitTestSource(1), inner.fromParentPosition(true, position), result, isTouchEvent, isInLayer)
    }
}

/** The node's coordinator chain: the innermost one measures and draws the node itself. */
class NodeCoordinator {
    @JvmField var innerCoordinator: LayoutNodeBase? = null
}

class LayoutDelegate {
    @JvmField val measurePassDelegate = NodeMeasurer()
}

/** The measure pass of a node: its usage by the parent, its alignment lines and its pass state. */
class NodeMeasurer {
    @JvmField var usageState = 0
    @JvmField val alignmentLines = ModifierState()
    @JvmField val passState = PassState()
    @JvmField var coordinator: LayoutNodeBase? = null
    @JvmField var placedCount = 0

    fun getCoordinator(): LayoutNodeBase = coordinator!!
    fun onNodePlaced() {
        placedCount++
    }
    /** Lays out the children again, which recollects the alignment lines they report. */
    fun layoutChildren() {
        alignmentLines.dirty = false
    }
}

/** The alignment lines a node's children reported, and who used them. */
class ModifierState {
    @JvmField var usedDuringMeasure = false
    @JvmField var usedDuringLayout = false
    @JvmField var dirty = false
    @JvmField val values = HashMap<AlignmentLine, Int>()
}

/** state 1 is measuring; the pending flags ask for a new measure or layout. */
class PassState {
    @JvmField var state = 0
    @JvmField var measurePending = false
    @JvmField var layoutPending = false
}

/** The layout node's state as a modifier sees it. */
class LayoutState : app.modifier.BaseKeyView() {
    @JvmField var flags = 0
    @JvmField var owner: Any? = null
}

open class ChildHolderBase

/** The lookahead child holder of a coordinator: it answers alignment queries from the lines recorded for it. */
class ChildHolder(@JvmField val coordinator: LayoutNodeBase) : ChildHolderBase() {
    @JvmField val alignmentLines = HashMap<AlignmentLine, Int>()
    fun getAlignmentLine(line: AlignmentLine): Int = alignmentLines[line] ?: Int.MIN_VALUE
}

/** Where a hit test comes from: kind 1 pointer input, others semantics. */
class HitTestSource(@JvmField val kind: Int)

/** The hits of a test, each with its distance (high 32 bits, a float) and whether it was inside (low bits). */
class HitTestResult {
    @JvmField var index = -1
    @JvmField var size = 0
    @JvmField var shareWithSiblings = false
    @JvmField val hits = ArrayList<Long>()

    fun lastHitInfo(): Long = if (hits.isEmpty()) (java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong() shl 32) else hits.last()
}

/** A graphics layer's clip: whether a position lies inside its size. */
class LayerTransform(@JvmField val width: Float, @JvmField val height: Float) {
    fun contains(position: Long): Boolean {
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits(position.toInt())
        return x >= 0f && x < width && y >= 0f && y < height
    }
}

/** Owner: the host of a node tree. */
interface Owner

object OwnerLookup {
    @JvmStatic fun requireOwner(node: LayoutNode): Owner = node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

/** NodeCoordinator: measures, places, draws and hit-tests its layout node. */
abstract class LayoutNodeBase(@JvmField val layoutNode: LayoutNode) : Placeable() {
    @JvmField var placingShallow = false
    @JvmField var layer: LayerTransform? = null
    @JvmField var clipEnabled = false
    @JvmField var alignmentQuery = false
    @JvmField var measureResult: MeasureResult? = null
    @JvmField var layerBlock: Function1<*, *>? = null

    abstract fun getLayoutChild(): ChildHolderBase?
    abstract fun getLayoutState(): app.modifier.BaseKeyView
    abstract fun ensureChildHolder()
    abstract fun minIntrinsicWidth(size: Int): Int
    abstract fun maxIntrinsicWidth(size: Int): Int
    abstract fun minIntrinsicHeight(size: Int): Int
    abstract fun maxIntrinsicHeight(size: Int): Int
    abstract fun draw(canvas: Canvas, drawScope: DrawScope)
    abstract fun updatePosition(position: Long, zIndex: Float, layerBlock: Function1<*, *>?)
    abstract fun remeasure(constraints: Long): Placeable
    abstract fun dispatchHitTest(source: HitTestSource, position: Long, result: HitTestResult, isTouchEvent: Boolean, isInLayer: Boolean)
    abstract fun getAlignmentLine(alignmentLine: AlignmentLine): Int

    fun setMeasurementConstraints(constraints: Long) {
        this.constraints = constraints
    }

    fun setMeasureResult(result: MeasureResult) {
        measureResult = result
        width = result.width
        height = result.height
    }

    /** Called once a new measure result is stored. */
    open fun onMeasured() {}

    /** Called once the node is placed. */
    open fun onPlaced() {
        layoutNode.placed = true
    }

    fun placeSelf(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }

    /** The parent's position in this coordinator's space: less this one's placed offset. */
    fun fromParentPosition(includeMotionFrameOfReference: Boolean, position: Long): Long {
        val x = Float.fromBits((position shr 32).toInt()) - (this.position shr 32).toInt()
        val y = Float.fromBits(position.toInt()) - this.position.toInt()
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun hitTest(source: HitTestSource, position: Long, result: HitTestResult, isTouchEvent: Boolean, isInLayer: Boolean) =
        dispatchHitTest(source, position, result, isTouchEvent, isInLayer)

    /** The minimum touch target: 48 by 48. */
    fun getTouchTargetSize(): Long = (48f.toRawBits().toLong() shl 32) or 48f.toRawBits().toLong()

    /** How far a position outside this node lies within the extra room a minimum touch target gives it, squared;
     *  infinite when the node is already large enough or the position lies beyond that room. */
    fun touchDistance(position: Long, minimumSize: Long): Float {
        val extraWidth = maxOf(0f, (Float.fromBits((minimumSize shr 32).toInt()) - width) / 2f)
        val extraHeight = maxOf(0f, (Float.fromBits(minimumSize.toInt()) - height) / 2f)
        if (extraWidth == 0f && extraHeight == 0f) return Float.POSITIVE_INFINITY
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits(position.toInt())
        val dx = maxOf(0f, if (x < 0f) -x else x - width)
        val dy = maxOf(0f, if (y < 0f) -y else y - height)
        return if (dx <= extraWidth && dy <= extraHeight) dx * dx + dy * dy else Float.POSITIVE_INFINITY
    }

    /** The layout-bounds border; the stand-in canvas draws nothing. */
    fun drawBorder(canvas: Canvas, paint: CrashContextHelper) {}

    companion object {
        @JvmField val semanticsHitSource = HitTestSource(2)
    }
}
