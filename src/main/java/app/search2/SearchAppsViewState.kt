/*
 * Immutable search state: visibility, column count, shown cells, query text; Serializable.
 */
package app.search2

import java.io.Serializable

data class SearchAppsViewState(
    val isVisible: Boolean,
    val columnCount: Int,
    val apps: List<Any>,
    val searchText: String
) : Serializable
