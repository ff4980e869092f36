// Stands in for the Compose compiler's restart lambda of BaseEncoder.spacerWidth (kind 0) and spacerHeight
// (kind 1) (made-up name; an R8-merged lambda).
package app.icon

import app.ui.lambda.Composer
import app.ui.support.BaseEncoder

class SizedSpacerRestart(
    private val size: Float,
    private val changed: Int,
    private val changed1: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        if (kind == 1) BaseEncoder.spacerHeight(size, composer as Composer, changed or 1, changed1)
        else BaseEncoder.spacerWidth(size, composer as Composer, changed or 1, changed1)
}
