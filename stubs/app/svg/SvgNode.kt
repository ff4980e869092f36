// Stands in for the SVG library's document node (made-up name).
package app.svg

open class SvgNode
