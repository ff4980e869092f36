/*
 * A drag key for adding an app, built from its package name.
 */
package app.desktop.item

data class NewApp(
    val packageName: String,
) : DesktopItemKey(packageName, "AcmeHomeAppDrag")
