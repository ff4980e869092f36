// Stands in for the Compose compiler's restart lambda of UiHelpers.ProvideItemContent (obfuscated name C.x_2):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package C

import app.compose.util2.UiHelpers

class x_2(
    private val itemProvider: y_2,
    private val scope: Any?,
    private val index: Int,
    private val key: Any?,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        UiHelpers.ProvideItemContent(itemProvider, scope, index, key, composer as Q.o, changed or 1)
}
