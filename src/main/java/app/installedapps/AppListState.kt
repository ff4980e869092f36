/*
 * Base of the app-list states, stamping each with its construction time in milliseconds.
 */
package app.installedapps

import app.info.AppInfo

sealed class AppListState(
    val appInfos: List<AppInfo>
) {
    val loadedAt = System.currentTimeMillis()
}
