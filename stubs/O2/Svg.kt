// Stands in for the SVG library's document model under its shrunk names (package O2): a length (L0_2), the root
// <svg> element (V_2), a box (t_2), and the CSS text scanner (c_2) and parser (o) a request's style goes through.
package O2

/** A length read from an attribute: a number and its unit ("" for user units). */
class L0_2(@JvmField val value: Float, @JvmField val unit: String) {
    /** The length in pixels at 96 dpi, or -1 for a percentage or a unit that needs a viewport or font. */
    fun toPixels(): Float = when (unit) {
        "", "px" -> value
        "in" -> value * 96f
        "cm" -> value * 96f / 2.54f
        "mm" -> value * 96f / 25.4f
        "pt" -> value * 96f / 72f
        "pc" -> value * 16f
        else -> -1f
    }

    companion object {
        private val FORM = Regex("""\s*([-+]?(?:\d+\.?\d*|\.\d+)(?:[eE][-+]?\d+)?)\s*(%|[a-zA-Z]*)\s*""")

        /** Parses "24", "24px", "100%"; anything else throws IllegalArgumentException. */
        @JvmStatic fun s(text: String): L0_2 {
            val match = FORM.matchEntire(text) ?: throw IllegalArgumentException("Invalid length: $text")
            return L0_2(match.groupValues[1].toFloat(), match.groupValues[2].lowercase())
        }
    }
}

/** A box: its left (b), top (c), width (d) and height (e); c() and d() are its right and bottom. */
class t_2(@JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float, @JvmField val e: Float) {
    fun c(): Float = b + d
    fun d(): Float = c + e
}

/** The root <svg> element: its view box (o), width (r) and height (s); null where the document sets none. */
class V_2 {
    @JvmField var o: t_2? = null
    @JvmField var r: L0_2? = null
    @JvmField var s: L0_2? = null
}

/** A CSS text scanner: F() skips white space. */
class c_2(private val text: String) {
    private var position = 0

    fun F() {
        while (position < text.length && text[position].isWhitespace()) position++
    }

    /** The text not scanned yet. */
    fun rest(): String = text.substring(position).also { position = text.length }
}

/** The CSS parser for a media type (kind): e() reads the scanner's rules, each "selector { declarations }". */
class o(@JvmField val kind: Int) {
    fun e(scanner: c_2): List<String> =
        scanner.rest().split('}').map(String::trim).filter(String::isNotEmpty).map { "$it }" }
}
