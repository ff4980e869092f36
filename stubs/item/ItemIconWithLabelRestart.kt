// Stands in for the Compose compiler's restart lambda of itemIconWithLabel (made-up name): reruns
// it with its arguments, asking it to reuse its defaults (changed | 1).
package item

import app.compose.search.itemIconWithLabel
import app.model.AppItemState

class ItemIconWithLabelRestart(
    private val model: AppItemState,
    private val modifier: c0.o?,
    private val labelTag: String?,
    private val widthFraction: Float,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) =
        itemIconWithLabel(model, modifier, labelTag, widthFraction, composer as Q.o, changed or 1, defaults)
}
