// Stands in for the SVG library's box (made-up name): origin and size.
package app.svg

class SvgBox(@JvmField val x: Float, @JvmField val y: Float, @JvmField val width: Float, @JvmField val height: Float)
