// Stands in for the Compose compiler's restart lambdas merged into C.x_2: UiHelpers.ProvideItemContent's and
// ComposeUtilsKt2.pinnableItem's (the second constructor); each reruns its composable with its arguments, asking
// it to reuse its defaults (changed | 1).
package C

import app.compose.search.pinnableItem
import app.compose.util2.UiHelpers

class x_2(
    private val itemProvider: y_2?,
    private val scope: Any?,
    private val index: Int,
    private val key: Any?,
    private val changed: Int,
) : Function2<Any?, Any?, Unit> {
    private var pinnedItemList: I_2? = null

    constructor(key: Any?, index: Int, pinnedItemList: I_2, content: Y.a_2, changed: Int) :
        this(null, content, index, key, changed) {
        this.pinnedItemList = pinnedItemList
    }

    override fun invoke(composer: Any?, force: Any?) {
        val pinned = pinnedItemList
        if (pinned != null) pinnableItem(key, index, pinned, scope as Y.a_2, composer as Q.o, changed or 1)
        else UiHelpers.ProvideItemContent(itemProvider!!, scope, index, key, composer as Q.o, changed or 1)
    }
}
