// Stands in for the SVG library's parsed document under its shrunk name W5.f_2: its root <svg> element (d), and
// f(), the document's size in pixels from the root's width and height (-1 where one is missing or relative).
package W5

class f_2 {
    @JvmField var d: O2.V_2? = null

    fun f(): O2.t_2 {
        val root = d ?: throw IllegalArgumentException("SVG document is empty")
        return O2.t_2(0f, 0f, root.r?.toPixels() ?: -1f, root.s?.toPixels() ?: -1f)
    }
}
