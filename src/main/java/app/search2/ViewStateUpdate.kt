/*
 * Copies a view state with one column count taken from a HomeStyleConfig: kind 0 expects
 * SearchAppsViewState and any other kind AppDrawerViewState, and a state of the other type makes
 * the cast throw.
 */
package app.search2

import app.desktop.home.AppDrawerViewState
import app.desktop.model.HomeStyleConfig

class ViewStateUpdate(private val source: HomeStyleConfig, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(viewState: Any): Any {
        return when (kind) {
            0 -> {
                val state = viewState as SearchAppsViewState
                state.copy(columnCount = source.appSearchResultColumnCount)
            }
            else -> {
                val state = viewState as AppDrawerViewState
                state.copy(appDrawerColumnCount = source.appDrawerColumnCount)
            }
        }
    }
}
