// Stands in for Play services' measurement (analytics) service internals under a made-up name: a property with its value entry.
package app.tasks

class PropertyParcel(@JvmField val name: String, @JvmField val entry: Entry) {
    class Entry(private val value: Any?) {
        fun getValue(): Any? = value
    }
}
