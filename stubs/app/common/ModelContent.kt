// Stands in for the Compose compiler's content lambda of BaseEncoder.SettingsItem's titled screen (made-up name;
// kind 6 of an R8-merged lambda): the home style options of the model, each choice sent to onUiEvent. The stand-in
// renderer draws nothing, so the content only keys its group on the model it shows.
package app.common

class ModelContent(
    private val kind: Int,
    private val model: Any?,
    private val onUiEvent: Function1<*, *>
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Q.o
        c.V(model)
        c.p(false)
    }
}
