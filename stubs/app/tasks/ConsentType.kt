// Stands in for Play services' measurement (analytics) service internals under a made-up name: consent types.
package app.tasks

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE }
