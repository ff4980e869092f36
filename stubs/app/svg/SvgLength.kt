// Stands in for the SVG library's length (made-up name): a value and its unit code.
package app.svg

class SvgLength(@JvmField val value: Float, @JvmField val unit: Int) {
    fun isZero(): Boolean = value == 0f

    fun floatValue(): Float = value
}
