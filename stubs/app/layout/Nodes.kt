// Stand-in for Compose UI's node helpers under made-up names (app.layout): DelegatableNode is A0's, and a node's
// layout node and that layout node's owner (the host View) are looked up as A0.o does.
package app.layout

typealias DelegatableNode = A0.n_2

object NodeLookup {
    /** requireLayoutNode */
    @JvmStatic fun requireLayoutNode(node: DelegatableNode): A0.K_2 = A0.o.f(node)
}

object NodeViewHelper {
    /** requireOwner */
    @JvmStatic fun requireOwner(layoutNode: A0.K_2): Any =
        layoutNode.owner ?: throw IllegalStateException("This node does not have an owner.")
}
