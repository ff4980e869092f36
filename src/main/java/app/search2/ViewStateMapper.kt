/*
 * Turns an incoming view state into a new one holding the stored list, with kind choosing the
 * state type. Kind 0 copies a SearchAppsViewState with the list as apps, and kind 1 copies a
 * SearchContactsViewState with it as contacts. Any other kind builds a gossip state from the list
 * alone.
 */
package app.search2

import app.contacts.search.SearchContactsItem
import app.contacts.search.SearchContactsViewState
import app.gossip.model.SearchGossipItem
import meltavex.SearchGossipViewState

@Suppress("UNCHECKED_CAST")
class ViewStateMapper(val kind: Int, val list: List<Any?>) : (Any?) -> Any? {

    /**
     * Each call casts state to the type its kind expects, so a mismatched state throws.
     */
    override fun invoke(state: Any?): Any? {
        return when (kind) {
            0 -> (state as SearchAppsViewState)
                .copy(
                    apps = this.list as List<Any>
                )

            1 -> (state as SearchContactsViewState)
                .copy(
                    contacts = this.list as List<SearchContactsItem>
                )

            else -> {
                // The incoming state is ignored. The section is visible only for a non-empty
                // list.
                SearchGossipViewState(
                    items = this.list as List<SearchGossipItem>,
                    isVisible = this.list.isNotEmpty(),
                )
            }
        }
    }
}
