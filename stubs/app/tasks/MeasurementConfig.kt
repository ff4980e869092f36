// Stands in for Play services' measurement (analytics) service internals under a made-up name: which feature flags are on.
package app.tasks

class MeasurementConfig {
    @JvmField val enabled = HashSet<FeatureFlags>()

    fun isEnabled(appId: String?, flag: FeatureFlags): Boolean = flag in enabled
}
