// Stands in for an R8-merged restart lambda of the Compose compiler (obfuscated name C6.h_2, three arguments, the
// changed flags and a kind): reruns the composable of its kind with its arguments, asking it to reuse its defaults
// (changed | 1). Kind 2 is UiHelpers.ClickableContainer.
package C6

import app.compose.util2.UiHelpers

class h_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        2 -> UiHelpers.ClickableContainer(a as () -> Unit, b as c0.o, c as Y.a_2, composer as Q.o, changed or 1)
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
