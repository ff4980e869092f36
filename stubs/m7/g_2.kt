// Stands in for the Compose compiler's restart lambda of ComposeSupport.SelectionGrid (obfuscated m7.g_2, kind 1):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package m7

import app.ui.ComposeSupport

class g_2(private val selection: n7.c_2, private val onClick: (n7.c_2) -> Unit, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        1 -> ComposeSupport.SelectionGrid(selection, onClick, composer as Q.o, changed or 1)
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
