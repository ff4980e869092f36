// Stands in for an R8-merged composable content lambda (obfuscated name C6.m_2: a kind and two arguments). Kind 5
// is the wallpaper screen's body: the opened category's screen while one is open.
package C6

class m_2(private val kind: Int, private val a: Any?, private val b: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            5 -> {
                val category = (a as app.wallpaper3.WallpaperViewState).showCategory ?: return
                app.ui.support.BaseEncoder.WallpaperCategoryScreen(
                    category, b as Function1<*, *>, composer as app.ui.lambda.Composer, 0
                )
            }
            else -> throw IllegalStateException("No content for kind $kind")
        }
    }
}
