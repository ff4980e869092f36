// Stand-in for Compose UI's AndroidComposeView under the made-up name app.platform.OwnerView: the owner of a layout
// node tree, which says whether layout bounds are shown.
package app.platform

open class OwnerView(@JvmField var showLayoutBounds: Boolean = false) : app.layout.Owner {
    fun getShowLayoutBounds(): Boolean = showLayoutBounds
}
