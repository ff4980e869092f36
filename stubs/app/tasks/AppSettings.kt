// Stands in for Play services' measurement (analytics) service internals under a made-up name: per-app settings: event-editing
// configs and loaded engines by app id.
package app.tasks

class AppSettings {
    @JvmField val configs = HashMap<String?, Any?>()
    @JvmField val engineCache = HashMap<String?, Any?>()
}
