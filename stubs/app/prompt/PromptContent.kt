// Stands in for the Compose compiler's content lambda of BaseEncoder.DefaultLauncherDialog (made-up name): the
// prompt's text and its three buttons (set default, ask later, don't ask again). The stand-in renderer draws
// nothing, so the content only keys its group on the prompt it shows.
package app.prompt

import app.launcherprompt.PromptAction

class PromptContent(
    private val prompt: PromptAction,
    private val onDontAskAgain: Function0<*>,
    private val onAskLater: Function0<*>,
    private val onSetDefault: Function0<*>
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Q.o
        c.V(prompt)
        c.p(false)
    }
}
