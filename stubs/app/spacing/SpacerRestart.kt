// Stands in for the Compose compiler's restart lambdas of BaseEncoder's fixed spacers and divider (made-up name;
// an R8-merged lambda whose kind picks the composable).
package app.spacing

import app.ui.lambda.Composer
import app.ui.support.BaseEncoder

class SpacerRestart(
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        val c = composer as Composer
        when (kind) {
            9 -> BaseEncoder.smallSpacer(changed or 1, c)
            10 -> BaseEncoder.mediumSpacer(changed or 1, c)
            11 -> BaseEncoder.xlSpacer(changed or 1, c)
            12 -> BaseEncoder.mediumSpacerHeight(changed or 1, c)
            14 -> BaseEncoder.Divider(changed or 1, c)
            else -> throw IllegalStateException("No spacer of kind $kind")
        }
    }
}
