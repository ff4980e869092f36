// Stands in for Play services' measurement job host under a made-up name: the host holding its job service.
package app.jobs

class JobHost(@JvmField val service: Any?)
