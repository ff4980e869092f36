package app.installedapps

import app.info.AppInfo

/**
 * Holds the sorted list from the latest successful query.
 */
data class LoadedState(
    val newData: List<AppInfo>
) : AppListState(newData) {
    /** The list under the name the collectors read. */
    val data get() = newData

    override fun toString() = "Loaded(newData=$newData)"
}
