// Stands in for the JSON library's object-constructor type under a made-up name: something that
// makes a fresh instance (here a map) for the deserializer to fill.
package app.util

interface InstanceFactory {
    fun createMap(): Any?
}
