package launches

/** One row of the launch-count query: a package and how often it was launched. */
data class PackageLaunchCount(val packageName: String, val launchCount: Int)
