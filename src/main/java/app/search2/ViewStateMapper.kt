package app.search2

import app.contacts.search.SearchContactsViewState
import meltavex.SearchGossipViewState

class ViewStateMapper(val kind: Int, val list: List<Any?>) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 copy the incoming state and replace only its list.
            0 -> (state as SearchAppsViewState)
                .copy(
                    apps = this.list
                )

            1 -> (state as SearchContactsViewState)
                .copy(
                    contactItems = this.list
                )

            else -> {
                // The incoming state is ignored. The loading flag is true only for a non-empty
                // list.
                SearchGossipViewState(
                    gossipItems = this.list,
                    isLayoutNeedsLoading = this.list.isNotEmpty(),
                )
            }
        }
    }
}
