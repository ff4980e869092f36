// Stands in for the Compose compiler's restart lambdas of the news screen's rows (obfuscated e6.b_2: the changed flags
// and a kind): kind 0 reruns ComposeSupport.ArticleSkeleton, kind 1 ComposeSupport.ItemDivider, asking each to reuse
// its defaults (changed | 1).
package e6

import app.ui.ComposeSupport

class b_2(private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        0 -> ComposeSupport.ArticleSkeleton(changed or 1, composer as Q.o)
        1 -> ComposeSupport.ItemDivider(changed or 1, composer as Q.o)
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
