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

/** DelegatingNode: C is its first delegate. */
open class p_2 : c0.n_2()

/** FocusTargetNode: n0() tells whether it can take focus. */
open class B0_2 : c0.n_2() {
    @JvmField var canFocus = true
    fun n0(): Boolean = canFocus
}

/** NodeChain: e is the head of a layout node's modifier chain and d its tail (both sentinels when empty). */
class NodeChain {
    @JvmField var e: c0.n_2 = c0.n_2()
    @JvmField var d: c0.n_2 = e
}

/**
 * LayoutNode with a modifier chain (K), a parent (s()), children, its coordinates and owner once placed, and its
 * semantics configuration (o()). The stand-in's compositions build no such tree; code that builds one links it here.
 */
open class K_2 {
    @JvmField val K = NodeChain()
    @JvmField var parent: K_2? = null
    @JvmField val children = ArrayList<K_2>()
    @JvmField var coordinates: y0.q_2? = null
    @JvmField var owner: Any? = null
    @JvmField var semanticsConfiguration: Any? = null
    /** Set by B() until the semantics are read again. */
    @JvmField var semanticsInvalid = false

    fun s(): K_2? = parent
    fun o(): Any? = semanticsConfiguration
    /** invalidateSemantics */
    fun B() { semanticsInvalid = true }

    /** The position a coordinates callback last reported for it (as its caller computes it). */
    @JvmField var placedPosition: Any? = null
    fun Z(position: Any?) {
        placedPosition = position
    }
}

/** The node helpers (DelegatableNodeKt): the layout node, coordinates and owner a node requires, and the walk stack. */
object o {
    /** requireLayoutNode */
    @JvmStatic fun f(node: n_2): K_2 =
        (node as c0.n_2).d.layoutNode ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
    /** requireCoordinates */
    @JvmStatic fun e(node: n_2): y0.q_2 =
        f(node).coordinates ?: throw IllegalStateException("LayoutCoordinates not attached")
    /** requireOwner */
    @JvmStatic fun g(node: n_2): Any = f(node).owner ?: throw IllegalStateException("This node does not have an owner.")
    /** pop: the last node on the stack, or null when it is empty or was never made. */
    @JvmStatic fun b(stack: S.d_2<c0.n_2>?): c0.n_2? = if (stack == null || !stack.n()) null else stack.p(stack.i - 1)
    /** addLayoutNodeChildrenToStack: the chains of the node's child layout nodes, the first child on top. */
    @JvmStatic fun a(stack: S.d_2<c0.n_2>, node: c0.n_2) {
        val children = node.d.layoutNode?.children ?: return
        for (index in children.indices.reversed()) stack.b(children[index].K.e)
    }
}
