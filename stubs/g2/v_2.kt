// Stands in for the image loader's composition local (obfuscated g2.v_2.a) that gives images the picture to show
// while they load; none by default.
package g2

object v_2 {
    @JvmField val a = Q.CompositionLocal<Any?> { null }
}
