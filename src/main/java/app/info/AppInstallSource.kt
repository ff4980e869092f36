package app.info

/**
 * Values come from the package manager; fields unsupported by the running API level are null.
 */
class AppInstallSource(
    val initiatingPackageName: String?,
    val installingPackageName: String?,
    val originatingPackageName: String?,
    val packageSource: Int?,
)
