// Stands in for the wallpaper content's colour effect (obfuscated name z6.m_2, a suspend lambda): each time the
// view state's background colour changes, it is handed to the route's colour callback as a boxed Color.
package z6

class m_2(
    private val viewState: app.wallpaper3.WallpaperViewState,
    private val onBackgroundColorChange: (Any?) -> Unit,
    private val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        onBackgroundColorChange(j0.r_2(viewState.backgroundColor))
        return Unit
    }
}
