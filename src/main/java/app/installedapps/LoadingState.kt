/*
 * Loading state, optionally carrying the last list, which defaults to empty.
 */
package app.installedapps

import app.info.AppInfo

data class LoadingState(
    val previousData: List<AppInfo> = emptyList()
) : AppListState(previousData) {
    override fun toString() = "Loading(previousData=$previousData)"
}
