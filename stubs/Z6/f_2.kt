// Stands in for an R8-merged item content lambda (obfuscated name Z6.f_2: an item, a callback, the view model and a
// kind). Kind 2 is a search gossip result: its row reports the user's interaction, then searches for its title.
package Z6

import app.gossip.model.SearchGossipItem
import app.ui.util.searchResultItem

class f_2(private val item: Any?, private val onUserInteraction: Function0<*>, private val viewModel: Any?, private val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            2 -> {
                val gossip = item as SearchGossipItem
                val onClick = {
                    onUserInteraction.invoke()
                    (viewModel as meltavex.MeltaVexViewModel).referralManager.searchYahoo(gossip.title, null)
                }
                (scope as z.y_2).searchResultItem(gossip, onClick, composer as Q.o, 0)
            }
            else -> throw IllegalStateException("No content for kind $kind")
        }
    }
}
