// Stands in for the Compose compiler's restart lambda of the selection handle's popup (obfuscated name B0.A0_2):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package B0

class A0_2(
    private val positionProvider: L.l_2,
    private val alignment: c0.c_2,
    private val content: Y.a_2,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        app.ui.util.handlePopup(positionProvider, alignment, content, composer as Q.o, changed or 1)
}
