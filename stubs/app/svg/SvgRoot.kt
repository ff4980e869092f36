// Stands in for the SVG library's root element (made-up name): its size, view box and children.
package app.svg

class SvgRoot(id: String? = null) : SvgElement(id), SvgContainer {
    @JvmField var width: SvgLength? = null
    @JvmField var height: SvgLength? = null
    @JvmField var viewBox: SvgBox? = null
    val children = ArrayList<SvgNode>()

    override fun getChildren(): List<SvgNode> = children
}
