// Stands in for Play services' measurement (analytics) service internals under a made-up name: which feature flags are on.
package app.tasks

class MeasurementConfig {
    @JvmField val enabled = HashSet<Any>()

    fun isEnabled(appId: String?, flag: Any): Boolean = flag in enabled
}
