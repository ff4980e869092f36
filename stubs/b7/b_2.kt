// Stands in for the external search section's click lambda (obfuscated name b7.b_2: two callbacks and a kind): a click
// reports the user's interaction, then opens the external search.
package b7

class b_2(private val onUserInteraction: Function0<*>, private val onExternalSearchClicked: Function0<*>, private val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        onUserInteraction.invoke()
        onExternalSearchClicked.invoke()
    }
}
