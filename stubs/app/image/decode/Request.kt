// Stands in for an image loader's request under a made-up name: what is loaded (its data).
package app.image.decode

class Request(@JvmField val data: Any?)
