// Stands in for the Compose compiler's restart lambda of AppUtils.imageItem (made-up name): reruns the
// composable with its arguments, asking it to reuse its defaults (changed | 1).
package components

import app.ui.lambda.Composer
import app.util3.AppUtils

class ImageItemRestart(
    private val scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope?,
    private val imageUrl: String,
    private val isLast: Boolean,
    private val onClick: Function0<*>,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        AppUtils.imageItem(scope, imageUrl, isLast, onClick, composer as Composer, changed or 1)
}
