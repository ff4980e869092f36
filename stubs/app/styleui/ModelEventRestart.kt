// Stands in for the Compose compiler's restart lambda of BaseEncoder.SettingsItem (made-up name; kind 2 of an
// R8-merged lambda): reruns it with its arguments.
package app.styleui

import app.home.style.StyleUiModel
import app.ui.lambda.Composer
import app.ui.support.BaseEncoder

class ModelEventRestart(
    private val model: StyleUiModel,
    private val onUiEvent: Function1<*, *>,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        BaseEncoder.SettingsItem(model, onUiEvent, composer as Composer, changed or 1)
}
