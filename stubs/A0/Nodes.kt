// Stand-in for Compose UI's layout node setters (obfuscated package A0): the values the emitted node would
// receive; the stand-in keeps them in the composer's slots and builds no node tree.
package A0

/** A layout node as the stand-in has it: the values set on it. */
class LayoutNode {
    @JvmField var measurePolicy: Any? = null
    @JvmField var locals: Any? = null
    @JvmField var modifier: Any? = null
    @JvmField var compositeKeyHash: Int = 0
}

/** ComposeUiNode.Companion: the node constructor and its property setters. */
object k_2 {
    @JvmField val b: Function0<LayoutNode> = { LayoutNode() }
    @JvmField val f: Function2<LayoutNode, Any?, Unit> = { node, value -> node.measurePolicy = value }
    @JvmField val e: Function2<LayoutNode, Any?, Unit> = { node, value -> node.locals = value }
    @JvmField val d: Function2<LayoutNode, Any?, Unit> = { node, value -> node.modifier = value }
    @JvmField val g: Function2<LayoutNode, Int, Unit> = { node, value -> node.compositeKeyHash = value }
}

/** LayoutNodeDrawScope (a ContentDrawScope): c() draws the wrapped content, d is the canvas scope it draws with. */
open class M_2(@JvmField val d: l0.b_2 = l0.b_2()) : androidx.compose.ui.graphics.drawscope.ContentDrawScope {
    fun c() = drawContent()
    override val size: Long get() = d.b()
}

/** DelegatableNode: a node of a modifier chain (c0.n_2 is the node itself). */
interface n_2

/** TraversableNode: v() is its traverse key; nodes of one key find each other. */
interface E0_2 : n_2 {
    fun v(): Any?
}

/** TraversableNode.TraversalAction: what a subtree walk does after visiting a node. */
enum class D0_2 { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
