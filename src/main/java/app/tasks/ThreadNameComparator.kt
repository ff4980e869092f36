package app.tasks

import app.info.AppInfo
import settings.intents.SettingsEntry

/**
 * One comparator class for several orderings; [kind] selects which.
 * Kind 2: threads by name. Kind 5: settings search results by title, ignoring case. Kind 11: installed
 * apps by name, ignoring case. Kind 14: desktop grid children by the weight of their grid data (children
 * without it first).
 */
class ThreadNameComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> (a as Thread).name.compareTo((b as Thread).name)
        5 -> (a as SettingsEntry).title.compareTo((b as SettingsEntry).title, ignoreCase = true)
        11 -> (a as AppInfo).appName.compareTo((b as AppInfo).appName, ignoreCase = true)
        14 -> compareValues(app.desktop.gridData(a as y0.F_2)?.weight, app.desktop.gridData(b as y0.F_2)?.weight)
        else -> throw IllegalStateException("No ordering for kind $kind")
    }
}
