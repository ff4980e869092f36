// Stand-in for Compose's TextDecoration under the made-up package textstyle: a mask of underline (1) and
// line-through (2).
package textstyle

data class TextDecoration(val mask: Int) {
    companion object {
        @JvmField val None = TextDecoration(0)
        @JvmField val Underline = TextDecoration(1)
        @JvmField val LineThrough = TextDecoration(2)
    }
}
