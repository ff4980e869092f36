// Stands in for the crash reporter's app data (made-up name): the app id and build it reports.
package v4

class AppInfo(@JvmField val appId: String, @JvmField val buildInfo: BuildInfo) {
    class BuildInfo(@JvmField val buildVersion: String, @JvmField val displayVersion: String)
}
