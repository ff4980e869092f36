// Stands in for the UI toolkit's font style under a made-up name: a style is an int (0 normal,
// 1 italic), and matches compares two of them.
package app.text

object StyleFlags {
    @JvmStatic
    fun matches(style: Int, other: Int): Boolean = style == other
}
