// Stands in for the Compose compiler's restart lambda of AppUtils.shimmerPlaceholder (made-up name).
package components

import app.ui.lambda.Composer
import app.util3.AppUtils

class ShimmerRestart(
    private val modifier: c0.o,
    private val radius: Float,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        AppUtils.shimmerPlaceholder(modifier, radius, composer as Composer, changed or 1, defaults)
}
