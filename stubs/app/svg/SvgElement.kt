// Stands in for the SVG library's element (made-up name): a node that may carry an id.
package app.svg

open class SvgElement(@JvmField var id: String? = null) : SvgNode()
