// Stands in for the Compose compiler's restart lambda of BaseEncoder.HomeStyleScreen (made-up name; kind 6 of an
// R8-merged lambda): reruns it with its view model.
package app.stylescreen

import app.home.style.HomeStyleViewModel
import app.ui.lambda.Composer
import app.ui.support.BaseEncoder

class ViewModelRestart(
    private val changed: Int,
    private val kind: Int,
    private val viewModel: HomeStyleViewModel
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        BaseEncoder.HomeStyleScreen(viewModel, composer as Composer, changed or 1)
}
