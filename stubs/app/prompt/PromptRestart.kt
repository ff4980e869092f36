// Stands in for the Compose compiler's restart lambda of BaseEncoder.DefaultLauncherDialog (made-up name): reruns
// it with its arguments.
package app.prompt

import app.launcherprompt.PromptAction
import app.ui.lambda.Composer
import app.ui.support.BaseEncoder

class PromptRestart(
    private val prompt: PromptAction?,
    private val onSetDefault: Function0<*>,
    private val onAskLater: Function0<*>,
    private val onDontAskAgain: Function0<*>,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        BaseEncoder.DefaultLauncherDialog(prompt, onSetDefault, onAskLater, onDontAskAgain, composer as Composer, changed or 1)
}
