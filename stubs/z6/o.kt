// Stands in for the wallpaper content's picker slot (obfuscated name z6.o, the AnimatedVisibility content): the
// stand-in renderer draws no picker, so it composes nothing.
package z6

class o(
    private val viewState: app.wallpaper3.WallpaperViewState,
    private val onUiEvent: (Any?) -> Unit,
    private val onBackgroundColorChange: (Any?) -> Unit,
    private val surfaceColor: Long,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {}
}
