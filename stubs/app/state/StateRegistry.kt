// Stands in for Compose's saveable-state registry (made-up name): value providers by key.
package app.state

class StateRegistry {
    @JvmField
    val valueProviders: MutableMap<String, Any?> = LinkedHashMap()
}
