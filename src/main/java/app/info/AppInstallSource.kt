package app.info

/**
 * Store information about install source.
 *
 * Values come from the package manager; fields unsupported by the running API level are null.
 *
 * @property initiatingPackageName The package that requested the install.
 * @property installingPackageName The package that started the install.
 * @property originatingPackageName Originating package name.
 * @property packageSource Determine which kind of app package a given app came from.
 */
data class AppInstallSource(
    val initiatingPackageName: String?,
    val installingPackageName: String?,
    val originatingPackageName: String?,
    val packageSource: Int?,
)
