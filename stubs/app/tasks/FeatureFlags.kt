// Stands in for Play services' measurement (analytics) service internals under a made-up name: its feature flags.
package app.tasks

enum class FeatureFlags { QUEUED_UPLOADS }
