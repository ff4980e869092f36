// Stands in for Play services' measurement (analytics) service internals under a made-up name: the calling app's description.
package app.tasks

class AppInfo(@JvmField val appId: String?, @JvmField val analyticsAppId: String?)
