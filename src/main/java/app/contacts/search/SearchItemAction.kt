package app.contacts.search

import app.contacts.search.event.CallContact
import app.contacts.search.event.MessageContact
import app.contacts.search.event.OpenContact

// A contact row's click: kind 0 calls, kind 1 messages, any other kind opens the contact. The
// callback (the user-interaction report) runs first.
internal class SearchItemAction(
    private val callback: () -> Unit,
    private val viewModel: SearchContactsViewModel,
    private val item: SearchContactsItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback()
        viewModel.handleEvent(
            when (kind) {
                0 -> CallContact(item)
                1 -> MessageContact(item)
                else -> OpenContact(item)
            }
        )
    }
}
