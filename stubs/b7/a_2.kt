// Stands in for the Compose compiler's restart lambda of the external search section (obfuscated name b7.a_2; the last
// argument tells the hidden and the shown path apart): reruns it, asking it to reuse its defaults (changed | 1).
package b7

class a_2(
    private val searchText: String,
    private val onUserInteraction: () -> Unit,
    private val onExternalSearchClicked: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        app.ui.util.externalSearchSection(searchText, onUserInteraction, onExternalSearchClicked, composer as Q.o, changed or 1)
}
