// Stand-in for the image loader's AsyncImage composable and asPainter (merged into g2.l_2): records nothing and
// draws nothing; the model is not loaded.
package g2

object l_2 {
    /** AsyncImage(model, modifier, contentDescription, contentScale, composer, changed, changed1, defaults) */
    @JvmStatic fun a(model: Any?, modifier: c0.o?, contentDescription: String?, contentScale: Any?, composer: Q.o,
                     changed: Int, changed1: Int, defaults: Int) {
        composer.W()
        composer.p(true)
    }

    /** AsyncImage in source form (on the ambient composer). */
    @JvmStatic fun a(model: Any?, modifier: c0.o?, contentDescription: String?, contentScale: Any?) =
        a(model, modifier, contentDescription, contentScale, androidx.compose.runtime.currentComposer, 0, 0, 0)

    /** Image.asPainter(context, filterQuality) */
    @JvmStatic fun c(image: f2.j_2, context: android.content.Context, filterQuality: Int): n0.b_2 = ImagePainter(image)
}
