// Stands in for Compose's saveable-state registry entry (made-up name).
package app.state

interface RegistryEntry {
    fun unregister()
}
