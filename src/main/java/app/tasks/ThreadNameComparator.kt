package app.tasks

import app.info.AppInfo

/**
 * One comparator class for several orderings; [kind] selects which.
 * Kind 2: threads by name. Kind 11: installed apps by name, ignoring case.
 */
class ThreadNameComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> (a as Thread).name.compareTo((b as Thread).name)
        11 -> (a as AppInfo).appName.compareTo((b as AppInfo).appName, ignoreCase = true)
        else -> throw IllegalStateException("No ordering for kind $kind")
    }
}
