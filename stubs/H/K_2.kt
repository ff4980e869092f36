// Stands in for the Compose compiler's restart lambda of ComposeUtilsKt2.backHandler (obfuscated H.K_2, kind 1):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package H

import app.compose.search.backHandler

class K_2(private val enabled: Boolean, private val onBack: Function0<*>, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) {
        check(kind == 1) { "No lambda for kind $kind" }
        backHandler(enabled, onBack, composer as Q.o, changed or 1)
    }
}
