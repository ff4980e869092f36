// Stands in for the image loader's memory-cache keyer under a made-up name: the launcher's keyer of its own
// image models (mapper.ResourceMapper), whose kind picks what it keys.
package keys

typealias CacheKeyer = mapper.ResourceMapper<*>
