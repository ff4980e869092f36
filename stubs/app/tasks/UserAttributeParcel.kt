// Stands in for Play services' measurement (analytics) service internals under a made-up name: a user attribute.
package app.tasks

class UserAttributeParcel(@JvmField val name: String?, private val value: Any?) {
    fun getValue(): Any? = value
}
