// Stands in for an image loader's cached result under a made-up name (a null value is a cached miss).
package app.image.decode

class CachedValue(@JvmField val value: Any?)
