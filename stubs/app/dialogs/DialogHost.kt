// Stand-in for Compose UI's Dialog(onDismissRequest, properties, content) in compiled form, under the made-up name
// app.dialogs.DialogHost: the content is composed in a node group of its own (no window is opened).
package app.dialogs

object DialogHost {
    @JvmStatic fun dialog(onDismissRequest: Function0<*>, properties: app.window.DialogOptions, content: Any?, composer: Q.o, changed: Int) {
        composer.W()
        Q.invokeComposable(content, composer)
        composer.p(true)
    }
}
