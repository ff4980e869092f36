package app.desktop.home

/** The drawer grid's item contents that capture nothing, as the compiled grid reads them. */
object AppDrawerSingletons {
    /** The line between the top apps and the installed apps. */
    @JvmField
    val topAppsTitle = EmptyItemContent
}
