// Stands in for the Compose compiler's restart lambda of the grid's highlight indicator (obfuscated name y7.a_2):
// reruns it with its arguments, asking it to reuse its defaults (changed | 1).
package y7

class a_2(
    private val column: Int,
    private val row: Int,
    private val modifier: c0.o,
    private val isHighlighted: Boolean,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        app.ui.util.highlightIndicator(column, row, modifier, isHighlighted, composer as Q.o, changed or 1)
}
