// Stands in for the image loader's (coil) AsyncImage composable under a made-up package; hands on to
// the AsyncImage stand-in g2.l_2.
package imageloading

object AsyncImages {
    @JvmStatic
    fun asyncImage(
        model: Any?, modifier: c0.o?, contentDescription: String?, contentScale: Any?,
        composer: Q.o, changed: Int, changed1: Int, defaults: Int
    ) = g2.l_2.a(model, modifier, contentDescription, contentScale, composer, changed, changed1, defaults)
}
