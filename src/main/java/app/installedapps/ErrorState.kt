/*
 * Failed-load state that carries the error and keeps the earlier app list.
 */
package app.installedapps

import app.info.AppInfo

data class ErrorState(
    val error: Throwable,
    val previousData: List<AppInfo>
) : AppListState(previousData) {
    override fun toString() = "Error(error=$error, previousData=$previousData)"
}
