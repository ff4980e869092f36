// Stand-in for Compose UI's requireOwner under a made-up name (app.layout.LayoutOwners): the owner (the host View) of
// a node's layout node, as A0.o looks it up.
package app.layout

object LayoutOwners {
    @JvmStatic fun owner(node: A0.n_2): Any = A0.o.g(node)
}
