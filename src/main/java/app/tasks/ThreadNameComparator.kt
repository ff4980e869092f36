package app.tasks

/**
 * One comparator class for several orderings; [kind] selects which.
 * Kind 2: threads by name.
 */
class ThreadNameComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> (a as Thread).name.compareTo((b as Thread).name)
        else -> throw IllegalStateException("No ordering for kind $kind")
    }
}
