// Stands in for the text-field row composable under the made-up name the decompiled Java callers use
// (widget.ComposeLayout.TextFieldRow), in compiled form: a node.
package widget

object ComposeLayout {
    /** TextFieldRow(modifier, scope, text, onClick, composer, changed) */
    @JvmStatic fun TextFieldRow(modifier: ui.Modifier2?, scope: text.TextFieldScope?, text: String?, onClick: Function0<*>?,
                                composer: Q.o, changed: Int) {
        composer.W()
        composer.p(true)
    }
}
