// Stand-in for the launcher's text input composable under the made-up name app.ui.common.AnalyticsLogger, in
// compiled form. The stand-in renderer draws nothing: it opens and closes its node.
package app.ui.common

object AnalyticsLogger {
    /** TextInput(header, modifier, isOpen, text, field state, onValueChange, onClick, onSelect, composer, changed, defaults) */
    @JvmStatic fun TextInput(
        header: String?, modifier: c0.o?, isOpen: Boolean, text: String?, fieldState: N.J1_2?,
        onValueChange: Function1<*, *>?, onClick: Function0<*>?, onSelect: Function1<*, *>?,
        composer: Q.o, changed: Int, defaults: Int,
    ) {
        composer.W()
        composer.p(true)
    }
}
