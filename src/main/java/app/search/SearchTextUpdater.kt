package app.search

import app.search2.SearchAppsViewState

/** Puts the typed text into a search state; kind 1 is the installed-apps search state. */
class SearchTextUpdater(private val text: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as SearchAppsViewState).copy(searchText = text)
}
