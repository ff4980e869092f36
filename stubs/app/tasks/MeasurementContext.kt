// Stands in for Play services' measurement (analytics) service internals under a made-up name: the context holding the config.
package app.tasks

class MeasurementContext(@JvmField val config: MeasurementConfig)
