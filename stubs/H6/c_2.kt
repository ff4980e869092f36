// Stands in for the Compose compiler's restart lambda of ComposeSupport.ErrorContent (obfuscated H6.c_2, kind 1):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package H6

import app.ui.ComposeSupport

class c_2(private val isError: Boolean, private val onRetry: () -> Unit, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        1 -> ComposeSupport.ErrorContent(isError, onRetry, composer as Q.o, changed or 1)
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
