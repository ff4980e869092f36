// Stands in for the app's compiled styled-text helper (obfuscated name D7.a_2): a builds the annotated string of
// text with each style of the map over every occurrence of its key.
package D7

object a_2 {
    @JvmStatic
    fun a(text: String, styles: Map<*, *>, composer: Q.o): J0.f_2 {
        val ranges = ArrayList<J0.f_2.Range>()
        for ((key, style) in styles) {
            val part = key as String
            if (part.isEmpty()) continue
            var start = text.indexOf(part)
            while (start >= 0) {
                ranges.add(J0.f_2.Range(style as J0.C_2, start, start + part.length))
                start = text.indexOf(part, start + part.length)
            }
        }
        return J0.f_2(text, ranges)
    }
}
