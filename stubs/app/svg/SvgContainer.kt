// Stands in for the SVG library's container (made-up name): a node holding child nodes.
package app.svg

interface SvgContainer {
    fun getChildren(): List<SvgNode>
}
