// Stand-in for the launcher's desktop composables under the made-up name app.desktop.compose.DesktopComposeKt, in
// compiled form (composer and changed flags last). The stand-in renderer draws nothing: each opens and closes its
// node.
package app.desktop.compose

object DesktopComposeKt {
    /** A slider over its value range (valueRange, value, onValueChange): a node. */
    @JvmStatic fun Slider(valueRange: slider.SliderRange?, value: Float, onValueChange: Function1<*, *>?, composer: Q.o, changed: Int) {
        composer.W()
        composer.p(true)
    }

    /** A composable that takes only its UI-event callback: a node. */
    @JvmStatic fun showUiEvents(onUiEvent: Function1<*, *>?, composer: Q.o, changed: Int) {
        composer.W()
        composer.p(true)
    }

    /** The drawer's text field: (value, onValueChange, modifier, imeAction, enabled, placeholder, leadingIcon,
     *  trailingIcon, keyboardOptions, keyboardActions, visualTransformation, field state). */
    @JvmStatic fun showTextField(
        value: String, onValueChange: Function1<*, *>, modifier: c0.o?, imeAction: Int, enabled: Boolean,
        placeholder: String?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        keyboardOptions: H.f0_2?, keyboardActions: H.e0_2?, visualTransformation: B0.i1?, fieldState: N.J1_2?,
        composer: Q.o, changed: Int, changed1: Int,
    ) {
        composer.W()
        composer.p(true)
    }
}
