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

    /** The drag-and-drop grid (row and column counts, dragging and active flags, content and header, item click and
     *  long-click, action, page change, footer, modifier, items, layout, state content): composes the header, the
     *  content and the footer. */
    @JvmStatic fun showDragAndDropGrid(
        rowCount: Int, columnCount: Int, isDragging: Boolean, isActive: Boolean, content: Function2<*, *, *>?,
        header: Function2<*, *, *>?, onItemClick: Function1<*, *>?, onItemLongClick: Function1<*, *>?,
        onAction: Function0<*>?, onPageChange: Function1<*, *>?, footer: Function2<*, *, *>?, modifier: ui.Modifier2?,
        items: List<*>?, layout: grid.GridLayout?, state: content.ComposableContent?, composer: app.ui.lambda.Composer,
        changed: Int, changed1: Int, changed2: Int,
    ) {
        composer.W()
        Q.invokeComposable(header, composer)
        Q.invokeComposable(content, composer)
        Q.invokeComposable(footer, composer)
        composer.p(true)
    }
}
