// Stands in for Play services' measurement (analytics) service internals under a made-up name: the upload flags.
package app.tasks

enum class Flags { UPLOAD_QUEUE }
